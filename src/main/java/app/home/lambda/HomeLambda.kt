/*
 * Acts as one function object whose behaviour is picked by kind, with the two captured values cast
 * per case and the call argument as a third input. Kinds 9 and 10 launch an item action for a
 * timeline item and position on the fragment's view model scope. Kind 22 clears refreshing and
 * then launches a mark-all-read job. Every other kind reloads the channel once the socket connects
 * or reconnects.
 */
package app.home.lambda

import app.chat2.ChannelPresenter
import chat.ChatSyncController
import app.chat2.MarkAllReadJob
import feed.ChannelInfo
import kotlinx.coroutines.launch
import model.TimelineItem
import socket.ConnectionStates
import app.sync.SocketState
import app.timeline.details.ItemActionContinuation
import app.timeline.details.SharedPostFragment
import app.timeline.details.TimelineDetailFragment
import timelinedetails.TimelinePostFragment

class HomeLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Each branch casts its captures to fixed types, so pairing a kind with captures of other
        // types throws ClassCastException.
        when (kind) {
            9 -> {
                val fragment: TimelineDetailFragment = firstCapture as SharedPostFragment
                val item = secondCapture as TimelineItem
                val position = arg as Int
                val viewModel = fragment.viewModel
                viewModel.coroutineScope.launch(block = ItemActionContinuation(viewModel, item, position, null))
                return Unit
            }
            10 -> {
                val fragment: TimelineDetailFragment = firstCapture as TimelinePostFragment
                val item = secondCapture as TimelineItem
                val position = arg as Int
                val viewModel = fragment.viewModel
                viewModel.coroutineScope.launch(block = ItemActionContinuation(viewModel, item, position, null))
                return Unit
            }
            22 -> {
                val presenter = firstCapture as ChannelPresenter
                val messageId = secondCapture as String
                // This cast only checks the argument, and anything but Unit throws.
                arg as Unit
                presenter.refreshing.update(false)
                presenter.launch(block = MarkAllReadJob(presenter, messageId, null))
                return Unit
            }
            else -> {
                val controller = firstCapture as ChatSyncController
                val channel = secondCapture as ChannelInfo
                // This cast is nullable, so null passes here, matches neither state below, and
                // leaves the channel unreloaded.
                val state = arg as SocketState?
                if (state == ConnectionStates.connected || state == ConnectionStates.reconnected) {
                    controller.reload(channel.id)
                }
                return Unit
            }
        }
    }
}
