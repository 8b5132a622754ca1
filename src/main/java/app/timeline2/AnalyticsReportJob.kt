/*
 * Hands the view model's pending requests to its analytics event repository as timeline-item
 * events in the stream context, in one suspending call.
 */
package app.timeline2

import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType

suspend fun AnalyticsReportJob(viewModel: TimelineViewModel) {
    viewModel.analyticsEventRepository.saveEvents(
        entities = viewModel.pendingRequests,
        eventType = AnalyticsEventType.TIMELINE_ITEM,
        contextType = AnalyticsContextType.STREAM,
    )
}
