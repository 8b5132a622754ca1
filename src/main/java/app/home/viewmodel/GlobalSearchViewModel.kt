package app.home.viewmodel

import androidx.lifecycle.ViewModel as BaseViewModel
import app.model3.CurrentUserState
import app.model3.IdleState
import app.repository.GlobalSearchSharedRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GlobalSearchViewModel(
    val globalSearchSharedRepository: GlobalSearchSharedRepository
) : BaseViewModel() {

    val searchState = MutableStateFlow<CurrentUserState>(IdleState)
    val searchStateFlow: StateFlow<CurrentUserState> = searchState.asReadOnly()

    init {
        // Builds a separate flow that is discarded; searchState is unaffected.
        MutableStateFlow<CurrentUserState>(IdleState).asReadOnly()
    }
}
