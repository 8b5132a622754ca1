package app.search2

import app.paging.G1_2
import app.paging.Q1_2

import app.globalsearch.model.SearchType

/**
 * Submits each page of results to the adapter and tracks the typed search.
 */
class TypedSearchCollector(
    val fragment: SearchFragment,
    val searchTerm: String,
    val searchType: SearchType,
) : suspend (G1_2) -> Unit {

    override suspend fun invoke(pagingData: G1_2) {
        val adapter = fragment.filteredResultsAdapter
        val differ = adapter.K
        // The counter is incremented before every page is submitted.
        differ.g.incrementAndGet()
        val presenter = differ.f
        presenter.g.z(0, Q1_2(presenter, pagingData, null))

        val viewModel = fragment.viewModel
        val type = searchType.value
        // Splitting on single spaces means "a  b" counts as 3 tokens and an empty term counts as
        // 1.
        val tokens = searchTerm.split(" ").size.toString()
        viewModel.analytics.trackEvent("typed_search", p1.c_2.o(mapOf("tokens" to tokens, "type" to type)))
        // Visibility 8 hides the progress bar once a page has arrived.
        fragment.binding.progressBar.setVisibility(8)
    }
}
