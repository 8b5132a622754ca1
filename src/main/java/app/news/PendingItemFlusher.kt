/*
 * Saves the view model's current feed value through its commentable repository.
 */
package app.news

class PendingItemFlusher(
    private val viewModel: NewsViewModel
) {

    suspend fun flush() {
        // A null feed value ends the flush without saving anything.
        val targetInfo = viewModel.feedState.value ?: return
        viewModel.commentableRepository.saveAll(listOf(targetInfo))
    }
}
