/*
 * Drives the dashboard screen's state. loadDashboard publishes LoadingState, fetches the dashboard
 * order from the repository in viewModelScope, and then publishes SuccessState with that order or
 * an ErrorResult. Observers read only the read-only dashboardStateFlow, which starts as IdleState.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model3.CurrentUserState
import app.model3.ErrorResult
import app.model3.IdleState
import app.model3.LoadingState
import app.model3.SuccessState
import app.repository.DashboardRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val dashboardRepository: DashboardRepository,
) : ViewModel() {
    private val dashboardState = MutableStateFlow<CurrentUserState>(IdleState)
    val dashboardStateFlow = dashboardState.asStateFlow()
    /**
     * Holds the latest fetch so the next loadDashboard call can cancel it; null until the first
     * call.
     */
    private var dashboardJob: Job? = null

    fun loadDashboard() {
        // Loading is published before the coroutine starts; a second call cancels any
        // earlier fetch so it cannot overwrite the newer state.
        dashboardJob?.cancel()
        dashboardState.update { LoadingState }
        dashboardJob = viewModelScope.launch {
            try {
                val order = dashboardRepository.fetchDashboardOrder()
                dashboardState.update { SuccessState(order) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                dashboardState.update {
                    ErrorResult(e.message ?: "An error occurred in fetching the dashboard order")
                }
            }
        }
    }
}
