package app.communities

import app.model2.Community

/** Told when the user taps a community in the search results. */
fun interface CommunityItemClickedHandler {
    fun onCommunityClick(community: Community)
}
