/*
 * Sends a poll answer update for articleId through the widget repository's poll-closed handling,
 * then gives the returned widget to the comment adapter with forceRefresh and calls pinned.
 */
package app.wiki

import androidx.lifecycle.LiveData

class WikiToggleLoader(
    private val fragment: WikiDetailFragment,
    private val articleId: String,
    private val folderId: String,
    private val includeUnread: Boolean,
    private val forceRefresh: Int,
    private val pinned: () -> Unit
) {

    suspend fun load() {
        val vm = fragment.viewModel
        val widget = vm.widgetRepository.withPollClosedHandling(
            widgetId = articleId,
            action = { vm.widgetRepository.updatePollAnswer(articleId, folderId, includeUnread) },
            onPollClosed = ObserveScopeCoroutine2(vm, null) as suspend (LiveData<String>) -> Unit
        )
        fragment.commentAdapter.value.updateWidget(widget, forceRefresh)
        pinned()
    }
}
