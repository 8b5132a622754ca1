package app.home.viewmodel

import androidx.lifecycle.ViewModel
import app.model3.CurrentUserState
import app.model3.IdleState
import app.repository.GlobalSearchSharedRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalSearchViewModel(
    val globalSearchSharedRepository: GlobalSearchSharedRepository
) : ViewModel() {

    val searchState = MutableStateFlow<CurrentUserState>(IdleState)
    val searchStateFlow: StateFlow<CurrentUserState> = searchState.asReadOnly()

    init {
        // Builds a separate flow that is discarded; searchState is unaffected.
        MutableStateFlow<CurrentUserState>(IdleState).asReadOnly()
    }

    private var searchJob: Job? = null

    /**
     * Runs the global search for [query] in [language] (then [fallbackLanguage]); searchState gets the result or the error.
     * A new search cancels the one in flight, so an older term's answer can't replace the newer one's.
     */
    fun handleSearchSubmit(query: String, language: String?, fallbackLanguage: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            FetchGlobalSearchAction(this@GlobalSearchViewModel, query, language, fallbackLanguage).run()
        }
    }
}
