package communities

import app.model2.Community

/** A screen that opens the community the user picked from a list of communities (SearchActivity). */
interface CommunityItemListener {
    fun onCommunitySelected(item: Community)
}
