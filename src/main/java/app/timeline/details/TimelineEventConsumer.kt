/*
 * Receives LiveData values for TimelineItemFragment, and the action number fixed at construction
 * decides how each value is read. With action 0 the value is a WebSocket event: an item-reported
 * event marks its content id as seen, and any other event is only logged. With any other action
 * the value is a Boolean, and only true switches the fragment to its comments-enabled layout.
 */
package app.timeline.details

import app.logging.Logger
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse as WebSocketEvent
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemReportedResponse as ItemReportedResponse

class TimelineEventConsumer(
    private val fragment: TimelineItemFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val event = value as WebSocketEvent?
                if (event is ItemReportedResponse) {
                    // A reported event with no content does nothing.
                    event.content?.let { id -> fragment.viewModel.markItemSeen(id) }
                } else {
                    Logger.warn("webSocketEvents: Unexpected WebSocket event")
                }
            }
            else -> {
                // A false or null value leaves the views unchanged.
                val enabled = value as Boolean?
                if (enabled == true) fragment.setContentVisibility("", enabled)
            }
        }
    }

}
