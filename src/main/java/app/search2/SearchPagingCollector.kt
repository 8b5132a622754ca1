package app.search2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import androidx.paging.Pager
import androidx.paging.PagingConfig

import app.repository2.RepositoryProvider as SearchPagingSourceFactory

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
        val currentLanguage = fragment.sharedPrefsStorage.getContentLanguage()
        val fallbackLanguage = fragment.sharedPrefsStorage.getDefaultLanguage()
        val repository = viewModel.globalSearchRepository
        val searchEnabled = viewModel.featureManager.isGlobalSearchEnabled()
        val sharedRepository = viewModel.globalSearchSharedRepository
        // Keys are page numbers, so the first load asks for one page of the same size as the next ones.
        val config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)
        val factory = SearchPagingSourceFactory(
            repository,
            type,
            searchTerm,
            searchEnabled,
            sharedRepository,
            currentLanguage,
            fallbackLanguage,
        )
        @Suppress("UNCHECKED_CAST")
        val pager = Pager(config, null, factory as () -> ContentSource)
        // collectLatest cancels the handling of an older page when a newer one arrives, so only
        // the newest page is submitted and tracked.
        pager.flow.collectLatest(TypedSearchCollector(fragment, searchTerm, type))
    }
}
