/*
 * Merges each batch of contact search results into the share view model's item list. It then
 * refreshes the subtitle, formatting the repository string with the batch count.
 */
package app.shareitem

import app.belrorel.SenderItem
import app.belrorel.SelectTargetUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.model2.ContactSummary

class SearchResultsCollector(
    private val clear: Boolean,
    private val viewModel: ShareViewModel
) :
    FlowCollector<Pair<List<ContactSummary>, Int>> {

    override suspend fun emit(value: Pair<List<ContactSummary>, Int>) {
        val (senders, count) = value
        if (clear) viewModel.allItems.clear()

        // The ids are read before anything is added. So if allItems already holds A and the batch
        // is [A, B], only B is added, and B is marked checked if a checked selected item has B's
        // id.
        val currentSenderIds = viewModel.allItems.map { it.sender.id }.toSet()
        val checkedSenderIds = viewModel.selectedItems
            .filter { it.checked }
            .map { it.sender.id }
            .toSet()

        senders
            .filterNot { it.id in currentSenderIds }
            .map { SenderItem(it.id in checkedSenderIds, false, it) }
            .let { viewModel.allItems.addAll(it) }
        val title = viewModel.translationsRepository.getString(2131952793, count)
        viewModel.uiStateFlow.update { SelectTargetUiModel(it.title, title) }
    }
}
