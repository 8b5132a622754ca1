package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model3.CurrentUserState
import app.model3.ErrorResult
import app.model3.IdleState
import app.model3.LoadingState
import app.model3.SuccessState
import app.repository.DashboardRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val dashboardRepository: DashboardRepository,
) : ViewModel() {
    private val dashboardState = MutableStateFlow<CurrentUserState>(IdleState)
    val dashboardStateFlow = dashboardState.asStateFlow()

    fun loadDashboard() {
        // Loading is published before the coroutine starts, so a second call resets the state
        // while an earlier fetch may still finish and overwrite it.
        dashboardState.update { LoadingState }
        viewModelScope.launch {
            try {
                val order = dashboardRepository.fetchDashboardOrder()
                dashboardState.update { SuccessState(order) }
            } catch (e: Exception) {
                dashboardState.update {
                    ErrorResult(e.message ?: "An error occurred in fetching the dashboard order")
                }
            }
        }
    }
}
