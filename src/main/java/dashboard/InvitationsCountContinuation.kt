/*
 * Loads page 0 of invitation-type communities and stores them as the news-section content. It also
 * writes two header count texts based on that list size.
 */
package dashboard

import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.loadInvitationsCount() {
    val contacts = contactRepository.loadCommunities(
        page = 0, communityLocalType = CommunityLocalType.INVITATIONS
    )
    // The count covers only page 0, not every invitation the repository may hold.
    val itemCount = contacts.size
    newsState.update { newsState.value.copy(content = contacts, false) }
    headerState.update {
        // Each formatPlural call receives the count twice: once as the format argument and once as
        // the plural quantity.
        it.copy(
            itemCountText = formatPlural(arrayOf<Any>(itemCount), R.plurals.invitations, itemCount),
            newsCountText = formatPlural(arrayOf<Any>(itemCount), R.plurals.new_invitations, itemCount)
        )
    }
}
