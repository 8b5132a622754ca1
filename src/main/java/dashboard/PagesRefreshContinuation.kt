/*
 * Reloads the list from loadMyPages, clears the refreshing flag and publishes the list to the
 * my-pages state.
 */
package dashboard

import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.refreshPages() {
    val listMyPages = contactRepository.loadMyPages()
    refreshingLiveData.postValue(false)
    myPagesState.update { myPagesState.value.copy(content = listMyPages, false) }
}
