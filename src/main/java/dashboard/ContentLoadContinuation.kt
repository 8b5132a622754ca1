/*
 * Fetches subscribed pages, clears the refreshing flag and stores them as the loaded extra-section
 * model.
 */
package dashboard

import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.loadSubscribedPages() {
    val result = pageRepository.fetchSubscribedPages()
    refreshingLiveData.postValue(false)
    extraSectionState.update { extraSectionState.value.copy(uiModel = result, isLoading = false) }
}
