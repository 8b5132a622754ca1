/*
 * Checks one timeline websocket event. An item-created event whose item the repository already
 * holds passes silently, while any other event, or a created item that cannot be found, is posted
 * to the view model's error state.
 */
package app.timeline2

import com.quaranix.messenger.android.io.model.receive.TimelineWebSocketEvent
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseItemCreated as ItemCreated

class ItemCreatedHandler(item: TimelineWebSocketEvent, viewModel: TimelineViewModel) {
    private val item: TimelineWebSocketEvent = item
    private val viewModel: TimelineViewModel = viewModel

    suspend operator fun invoke() {
        if (item is ItemCreated) {
            val itemCreated = item
            if (viewModel.timelineRepository.fetchItem(itemCreated.content?.id ?: "") == null) {
                viewModel.errorState.postValue(item)
                return
            }
            return
        }
        viewModel.errorState.postValue(item)
    }
}
