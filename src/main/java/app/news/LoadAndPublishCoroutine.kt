/*
 * Loads a widget for entryId through widgetRepository.withPollClosedHandling, with fetchTargetData
 * as the loader and a LifecycleObserverJob as the LiveData<String> handler. It then writes the
 * result into the fragment's adapter under flag and calls onDone.
 */
package app.news

import androidx.lifecycle.LiveData
import app.widget.model.WidgetItem

class LoadAndPublishCoroutine(
    private val fragment: NewsDetailFragment,
    private val entryId: String,
    private val source: String,
    private val query: String?,
    private val flag: Int,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        val widgetRepository = viewModel.widgetRepository
        val fetchTargetData: suspend () -> Unit = { fetchTargetData(viewModel, entryId, source, query) }

        val result: WidgetItem =
            widgetRepository.withPollClosedHandling(
                entryId,
                fetchTargetData,
                LifecycleObserverJob(viewModel, null) as suspend (LiveData<String>) -> Unit
            )
        // This runs only after the suspend call returns, so an exception skips both the adapter
        // update and onDone.
        fragment.adapter.value.updateWidget(result, flag)
        onDone
            .invoke()
    }
}
