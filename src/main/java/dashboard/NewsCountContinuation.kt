/*
 * Loads pending items from the event repository, clears the refreshing flag and stores the items
 * in the pending section. It also formats two header count texts from the number of items.
 */
package dashboard

import com.quaranix.messenger.android.R
import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.loadNewsCount() {
    val news = eventRepository.loadPendingItems()
    // With an empty list the count is 0, and the header still gets the zero plural form.
    val newsItemCount = news.size
    refreshingLiveData.postValue(false)

    pendingSectionState.update { pendingSectionState.value.copy(content = news, false) }

    headerState.update {
        it.copy(
            pendingCountText = formatPlural(arrayOf<Any>(newsItemCount), R.plurals.invitations, newsItemCount),
            newPendingCountText = formatPlural(arrayOf<Any>(newsItemCount), R.plurals.new_invitations, newsItemCount)
        )
    }
}
