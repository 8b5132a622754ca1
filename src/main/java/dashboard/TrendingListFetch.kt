package dashboard

import kotlinx.coroutines.flow.update

private suspend fun DashboardViewModel.TrendingListFetch() {
    // The refresh indicator is turned off once the fetch returns, before the section state
    // changes.
    val trendingEvents = eventRepository.fetchUpcomingEvents().also { refreshingLiveData.value = false }
    upcomingEventsState.update { SectionUiState(content = trendingEvents) }
}
