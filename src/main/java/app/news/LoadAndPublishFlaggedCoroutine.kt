/*
 * Works like LoadAndPublishCoroutine, but a PagedRequestRunner built from entryId, source and
 * flagged does the loading, and an ObserveLiveDataJob handles the LiveData<String>. The resulting
 * widget goes to the adapter under flag, then onDone runs.
 */
package app.news

import androidx.lifecycle.LiveData
import app.widget.model.WidgetItem

class LoadAndPublishFlaggedCoroutine(
    private val fragment: NewsDetailFragment,
    private val entryId: String,
    private val source: String,
    private val flagged: Boolean,
    private val flag: Int,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        val widgetRepository = viewModel.widgetRepository
        val leveledSubscriptionJob = PagedRequestRunner(viewModel, entryId, source, flagged)

        val result: WidgetItem =
            widgetRepository.withPollClosedHandling(
                entryId,
                leveledSubscriptionJob::run,
                ObserveLiveDataJob(viewModel, null) as suspend (LiveData<String>) -> Unit
            )
        // If the repository call throws, neither this update nor onDone happens.
        fragment.adapter.value.updateWidget(result, flag)
        onDone.invoke()
    }
}
