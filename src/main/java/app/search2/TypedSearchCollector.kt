/*
 * Runs for each PagingData the pager emits: hands it to the adapter's pager, sends a typed_search
 * analytics event with the term's token count and the type value, then hides the loading view.
 */
package app.search2

import androidx.paging.PagingData
import app.analytics.AnalyticsPropertiesBuilder

import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchType

/**
 * Submits each page of results to the adapter and tracks the typed search.
 */
class TypedSearchCollector(
    val fragment: SearchFragment,
    val searchTerm: String,
    val searchType: SearchType,
) : suspend (PagingData<SearchItem>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pagingData: PagingData<SearchItem>) {
        val adapter = fragment.filteredResultsAdapter
        adapter.pager.submitData(pagingData as PagingData<Any>)

        val viewModel = fragment.viewModel
        val type = searchType.value
        // Splitting on single spaces counts empty pieces too; e.g. "a  b" gives 3, and an empty
        // term gives 1.
        val tokens = searchTerm.split(" ").size.toString()
        viewModel.analyticsTracker.sendEvent("typed_search", AnalyticsPropertiesBuilder.toJson(mapOf("tokens" to tokens, "type" to type)))
        // 8 is View.GONE.
        fragment.binding.loadingView.setVisibility(8)
    }
}
