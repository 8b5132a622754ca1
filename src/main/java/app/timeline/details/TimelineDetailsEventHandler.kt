/*
 * Dispatches activity events by the integer chosen at construction and casts the untyped payload
 * to the type each branch expects. Branches navigate to a chat by id, rebind the timeline state,
 * react to like-related WebSocket updates and watch the finish event. Another branch forwards
 * messages, and a final branch starts periodic reporting and mention counting when the view
 * becomes visible. Background work is launched in the view model's scope, so it follows the view
 * model's lifetime rather than the activity's.
 */
package app.timeline.details

import app.likes.FunctionObserver
import app.loader2.ChatNavigator
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.coroutines.launch

class TimelineDetailsEventHandler(
    private val activity: TimelineDetailsActivity,
    private val eventType: Int
) : Function1<Any?, Unit> {
    override fun invoke(eventData: Any?) {
        when (eventType) {
            1 -> {
                ChatNavigator.navigateFromActivity(
                    activity,
                    eventData as String
                )
                // Type 1 closes the activity after navigating, while type 2 navigates and keeps it
                // open.
                activity.finish()
            }
            2 -> {
                ChatNavigator.navigateFromActivity(
                    activity,
                    eventData as String
                )
            }
            3 -> {
                activity.bindTimelineState(eventData as TimelineItemWithMentions)
            }
            4 -> {
                activity.bindTimelineState(eventData as TimelineItemWithMentions)
            }
            5 -> {
                when (val ws = eventData as WebSocketResponse?) {
                    is WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse -> {
                        // An update with null content is ignored; otherwise the item is saved
                        // asynchronously.
                        ws.content?.let { content ->
                            val viewModel = activity.getViewModel()
                            viewModel.viewModelScope.launch { viewModel.saveItem(content.id, content.data) }
                        }
                    }
                    is WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse -> {
                        ws.content?.let { content ->
                            val viewModel = activity.getViewModel()
                            viewModel.viewModelScope.launch { viewModel.kudosViewModel(content) }
                        }
                    }
                    else -> {
                        Ph.c_2.a.a("webSocketEvents: Unexpected WebSocket event")
                    }
                }
            }
            6 -> {
                // Only the FINISH signal registers an observer, and that observer wraps a type 1
                // handler, so each finish event navigates to its id and closes the activity.
                if (eventData as TimelineDetailsEventEmitter? == TimelineDetailsEventEmitter.FINISH) {
                    activity
                        .getViewModel()
                        .finishEvent
                        .observe(
                            activity,
                            FunctionObserver(18, TimelineDetailsEventHandler(activity, 1))
                        )
                }
            }
            0 -> {
                // A payload that is not an Int makes this cast throw before anything is launched.
                val unreadCount = eventData as Int

                val viewModel = activity.getViewModel()
                viewModel.viewModelScope.launch { TimelineDetailsForwardMessagesUseCase(viewModel, unreadCount)() }
            }
            else -> {
                val isVisible = eventData as Boolean
                // Nothing starts when the view is hidden or when there is no current item.
                if (isVisible) {
                    activity.currentItem?.let { currentItem ->
                        val item = currentItem.timelineItem
                        val viewModel = activity.getViewModel()
                        val targetType = item.targetType
                        val realTargetId = item.realTargetId
                        val itemId = item.itemId
                        val currentProfileId = activity.getSharedPrefs().getCurrentUserId()
                        // The previous job is cancelled before its reference is replaced, so only
                        // the latest visible item's report job stays tracked.
                        viewModel.pendingLoadJob?.cancel()
                        viewModel.pendingLoadJob = viewModel.viewModelScope.launch {
                            viewModel.periodicReport(targetType, currentProfileId, realTargetId, itemId)
                        }
                        val viewModel1 = activity.getViewModel()
                        viewModel1.viewModelScope.launch {
                            FetchMentionCountWebSocketUseCase(item, viewModel1)()
                        }
                    }
                }
            }
        }
    }
}
