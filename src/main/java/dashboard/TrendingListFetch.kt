/*
 * Fetches upcoming events, clears the refreshing flag and replaces upcomingEventsState with the
 * events as its content.
 */
package dashboard

import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.loadUpcomingEvents() {
    val trendingEvents = eventRepository.fetchUpcomingEvents().also { refreshingLiveData.postValue(false) }
    upcomingEventsState.update { SectionUiState(content = trendingEvents) }
}
