/*
 * Shares the post to every checked selected item. It collects their sender ids in list order and
 * sends them to the share repository with the search query, sender type, post id and post type.
 * Each emitted state goes to ShareItemStateCollector.
 */
package app.shareitem

import app.belrorel.SenderItem
import kotlinx.coroutines.flow.collectLatest

class ShareItemSuggestionsLoader(private val viewModel: ShareViewModel) {

    suspend fun run() {
        var item: SenderItem
        val result: MutableList<String?> = ArrayList()
        val iterator = viewModel.selectedItems.iterator() as Iterator<*>
        while (iterator.hasNext()) {
            item = iterator.next() as SenderItem
            if (item.checked) {
                result.add(item.sender.id)
            }
        }
        viewModel.shareItemRepository.share(
            viewModel.searchQuery2.value,
            viewModel.senderTypeSource.getSenderType(),
            viewModel.shareablePostId,
            result.toList(),
            viewModel.shareablePostType
        ).collectLatest(ShareItemStateCollector(viewModel, null) as suspend (Any?) -> Unit)
    }
}
