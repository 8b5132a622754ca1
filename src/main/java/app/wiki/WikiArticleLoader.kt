/*
 * Runs a WikiRequest for localId through the widget repository's poll-closed handling, then passes
 * the resulting widget to the fragment's comment adapter with refreshType.
 */
package app.wiki

import androidx.lifecycle.LiveData

class WikiArticleLoader(
    private val fragment: WikiDetailFragment,
    private val localId: String,
    private val targetId: String,
    private val targetType: String?,
    private val refreshType: Int,
    private val pinned: () -> Unit
) {

    suspend fun load() {
        val vm = fragment.viewModel
        val widget = vm.widgetRepository.withPollClosedHandling(
            widgetId = localId,
            action = WikiRequest(vm, localId, targetId, targetType),
            onPollClosed = ObserveScopeCoroutine(vm, null) as suspend (LiveData<String>) -> Unit
        )
        fragment.commentAdapter.value.updateWidget(widget, refreshType)
        // pinned is invoked last, after the adapter has the widget; an exception thrown earlier in
        // load skips it.
        pinned()
    }
}
