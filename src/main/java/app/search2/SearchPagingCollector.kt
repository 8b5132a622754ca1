package app.search2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import app.paging.F1_2
import app.paging.U0
import app.paging.z1_2

import searchpaging.SearchPagingSourceFactory

import app.globalsearch.model.SearchType

/**
 * Builds the paged search for the term and collects its results.
 */
class SearchPagingCollector(
    val fragment: SearchFragment,
    val searchTerm: String,
    val searchType: SearchType?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every call builds a new factory and pager for the term and the current languages.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // Throws when no search type was given.
        val type = searchType!!
        val currentLanguage = fragment.languageProvider.currentLanguage()
        val fallbackLanguage = fragment.languageProvider.fallbackLanguage()
        val repository = viewModel.searchRepository
        val searchEnabled = viewModel.searchSettings.isEnabled()
        val sharedRepository = viewModel.globalSearchSharedRepository
        val config = z1_2(10, 0, false, 0, 0, 58)
        val factory = SearchPagingSourceFactory(
            repository,
            type,
            searchTerm,
            searchEnabled,
            sharedRepository,
            currentLanguage,
            fallbackLanguage,
        )
        val pager = U0(F1_2(factory, null), config, null)
        // collectLatest cancels the handling of an older page when a newer one arrives, so only
        // the newest page is submitted and tracked.
        pager.e.collectLatest(TypedSearchCollector(fragment, searchTerm, type))
    }
}
