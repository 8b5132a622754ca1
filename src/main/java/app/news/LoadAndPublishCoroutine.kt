package app.news

import app.callback.ClickCallback
import app.feed.widget.WidgetAdapter
import app.widget.model.WidgetItem

class LoadAndPublishCoroutine(
    private val fragment: NewsDetailFragment,
    private val entryId: String,
    private val source: String,
    private val query: String,
    private val flag: Int,
    private val onDone: ClickCallback,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        val widgetRepository = viewModel.widgetRepository
        val fetchTargetData = FetchTargetData(viewModel, entryId, source, query)

        // A null result is still handed to the adapter along with the flag.
        val result: WidgetItem? =
            widgetRepository.withPollClosedHandling(
                entryId,
                fetchTargetData,
                LifecycleObserverJob(viewModel)
            )
        (fragment.adapter.value as WidgetAdapter).updateWidget(result, flag)
        // Runs after the widget update, only if no earlier step threw.
        onDone
            .invoke()
    }
}
