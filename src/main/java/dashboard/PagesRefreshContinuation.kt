package dashboard

import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.refreshPages() {
    val listMyPages = contactRepository.loadMyPages()
    refreshingLiveData.postValue(false)
    // Pages are written into timeOffState, and the second argument is passed as false.
    timeOffState.update { timeOffState.value.copy(content = listMyPages, false) }
}
