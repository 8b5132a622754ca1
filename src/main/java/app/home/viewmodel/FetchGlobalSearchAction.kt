/*
 * Runs one global search for a GlobalSearchViewModel and reports the outcome through that view
 * model's searchState. It gets the repository from the view model, queries it, logs the response
 * and writes a SuccessState, or writes an ErrorResult on failure.
 */
package app.home.viewmodel

import app.logging2.Logger3
import app.model3.ErrorResult
import app.model3.SuccessState
import app.repository.SearchRepository
import kotlinx.coroutines.CancellationException

class FetchGlobalSearchAction(
    private val viewModel: GlobalSearchViewModel,
    private val query: String,
    private val language: String?,
    private val fallbackLanguage: String?
) {

    suspend fun run() {
        try {
            // If the repository is not a SearchRepository, this cast throws ClassCastException,
            // which the generic catch turns into an ErrorResult.
            val repository = viewModel.globalSearchSharedRepository as SearchRepository
            // The query is passed as city. A null language becomes "de" and a null fallback
            // becomes "en", and given values are lowercased, so "FR" is sent as "fr".
            val response = repository.fetchSearchResults(
                city = query,
                language = language?.lowercase() ?: "de",
                fallbackLanguage = fallbackLanguage?.lowercase() ?: "en"
            )
            Logger3.defaultLogger.withTag("KMP_get_global_search").debug { response.toString() }



            viewModel.searchState.value = SuccessState(response)
        } catch (e: CancellationException) {
            // A search that a newer one replaced (GlobalSearchViewModel.handleSearchSubmit) ends without an answer.
            throw e
        } catch (e: Exception) {
            viewModel.searchState.value = ErrorResult(e.message ?: "Error fetching global search")
        }
    }
}
