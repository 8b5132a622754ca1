package app.communities

import app.model2.Community

/** The actions on one community of a list that CommunitiesFragment handles. */
interface CommunityItemActionClickListener {
    fun onItemClick(community: Community)
    fun openCommunity(community: Community)
    fun onItemSelected(community: Community)
    fun onJoinClicked(community: Community)
    fun onCommunityAction(community: Community)
    fun onCommunityChosen(community: Community)
}
