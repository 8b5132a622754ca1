package paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.search2.SearchResultsAdapter

/**
 * Lets the search results restore their scroll state once the first refresh after the initial event
 * has loaded, then removes itself.
 */
class PolicyRestoringListener(private val adapter: SearchResultsAdapter) : (CombinedLoadStates) -> Unit {
    private var ignoreNextEvent = true

    override fun invoke(loadStates: CombinedLoadStates) {
        if (ignoreNextEvent) {
            ignoreNextEvent = false
        } else if (loadStates.source.refresh is LoadState.NotLoading) {
            SearchResultsAdapter.allowScrolling(adapter)
            adapter.pager.removeLoadStateListener(this)
        }
    }
}
