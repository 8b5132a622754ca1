package app.communities

import app.model2.Community

/** The actions on the community that CommunityDetailsActivity shows. */
interface CommunityDetailsActions {
    fun onCommunityClicked(item: Community)
    fun onLeaveCommunity(item: Community)
    fun onJoinCommunity(item: Community)
    fun onOpenCommunity(item: Community)
    fun onAcceptInvitation(item: Community)
    fun onDeclineInvitation(item: Community)
}
