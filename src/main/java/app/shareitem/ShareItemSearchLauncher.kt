/*
 * Runs a recipient search for the term and type, limited to users, pages and workspaces.
 * collectLatest drops the unfinished handling of an older result batch when a newer one arrives.
 */
package app.shareitem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ShareItemSearchLauncher(private val viewModel: ShareViewModel, private val term: String, private val type: Int, private val clear: Boolean) {
    suspend fun search() {
        viewModel.recipientRepository.search(term, type, "type=user&type=page&type=workspace")
            .collectLatest(SearchResultsCollector(clear, viewModel)::emit)
    }
}
