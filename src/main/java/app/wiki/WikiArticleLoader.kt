package app.wiki

class WikiArticleLoader(
    private val fragment: WikiDetailFragment,
    private val localId: String,
    private val targetId: String,
    private val targetType: String,
    private val refreshType: Int,
    private val pinned: () -> Unit
) {

    /**
     * Loads an article widget, falling back to the view model's handler when the poll is closed.
     */
    suspend fun load() {
        val vm = fragment.viewModel
        val widget = vm.widgetRepository.withPollClosedHandling(
            localId = localId,
            load = { loadWikiArticle(vm, localId, targetId, targetType) },
            pollClosedFallback = { vm.pollClosedFallback() }
        )
        // The adapter update runs before pinned(), so the callback sees the new widget.
        fragment.commentAdapter.value.updateWidget(widget, refreshType)
        pinned()
    }
}
