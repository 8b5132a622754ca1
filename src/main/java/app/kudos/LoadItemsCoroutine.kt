/*
 * Collects recipient pages for a query and limit, appends senders not yet in allItems and
 * refreshes the search placeholder with the total count.
 */
package app.kudos

import app.belrorel.SelectTargetUiModel
import app.belrorel.SenderItem
import kotlinx.coroutines.flow.collectLatest

suspend fun LoadItemsCoroutine(viewModel: TimelineCreateViewModel, query: String?, limit: Int, reset: Boolean) {
    val flow = viewModel.recipientRepository.observeRecipients(query, limit)
    val allItems = viewModel.allItems
    val selectedItems = viewModel.selectedItems
    // collectLatest cancels handling of a page when a newer one arrives, and reset clears allItems
    // on every emission.
    flow.collectLatest { (pageItems, totalCount) ->
        if (reset) {
            allItems.clear()
        }
        val existingIds = allItems.mapTo(java.util.LinkedHashSet()) { it.sender.id }
        val previouslySelectedIds = selectedItems.filter { it.checked }.mapTo(java.util.LinkedHashSet()) { it.sender.id }
        // For example, a page with ids 1 and 2 adds only item 1 when 2 is already listed.
        val filtered = pageItems.filterNot { it.id in existingIds }
        allItems.addAll(filtered.map { belroRel -> SenderItem(previouslySelectedIds.contains(belroRel.id), false, belroRel) })
        // Retries compareAndSet until no concurrent update intervened, keeping the title and
        // replacing only the placeholder.
        while (true) {
            val state = viewModel.uiStateFlow.value
            val updated = SelectTargetUiModel(
                title = state.title,
                searchPlaceHolder = viewModel.translations.getString(2131952793, totalCount)
            )
            if (viewModel.uiStateFlow.compareAndSet(state, updated)) {
                break
            }
        }
    }
}
