package app.communities

/**
 * The taps on a community row, handed on to the screen that lists the communities: the row and
 * its info button open the community, join and invitation buttons join it, the action buttons run
 * the row's community action.
 */
class ItemClickedHandler(private val listener: CommunityItemActionClickListener) {
    fun onCommunityClicked(item: CommunityItem) = listener.openCommunity(item.community)

    fun onCommunityJoinClicked(item: CommunityItem) = listener.onJoinClicked(item.community)

    fun onCommunityActionClicked(item: CommunityItem) = listener.onCommunityAction(item.community)

    fun onCommunityInviteClicked(item: CommunityItem) = listener.onJoinClicked(item.community)

    fun onCommunityInfoClicked(item: CommunityItem) = listener.openCommunity(item.community)
}
