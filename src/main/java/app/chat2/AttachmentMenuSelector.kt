/*
 * Picks what a tap on an attachment message runs, based on the socket state. Idle or Failed picks
 * ifSelfAction, and Error or Disconnected picks ifOtherAction. Other states prefer a locally
 * stored image, then a complete transfer, then defaultAction for states outside Idle, Stopped,
 * Failed and Connected. Stopped or Connected with neither yields SerializerProvider(20). The
 * result type is Any, so callers must check what came back.
 */
package app.chat2

import app.chat.ChannelMessage
import model.response.SerializerProvider
import app.extensions.isComplete
import app.sync.ConnectedState
import app.sync.DisconnectedState
import app.sync.ErrorState
import app.sync.FailedState
import app.sync.IdleState
import app.sync.SocketState
import app.sync.StoppedState
import com.quaranix.messenger.android.io.model.AttachmentType

class AttachmentMenuSelector(private val ifSelfAction: AttachmentActionRunner,
                             private val ifOtherAction: AttachmentActionRunner,
                             private val message: ChannelMessage,
                             private val imageAction: AttachmentActionRunner,
                             private val fileAction: AttachmentActionRunner,
                             private val defaultAction: AttachmentActionRunner) : (SocketState) -> Any {
    override fun invoke(status: SocketState): Any {

        return when {
            status is IdleState || status is FailedState -> ifSelfAction
            status is ErrorState || status is DisconnectedState -> ifOtherAction
            else -> {
                val isOfTypeImage = message.attachment.contentType == AttachmentType.IMAGE

                when {
                    // The image check comes before completeness, so a local image never takes
                    // fileAction.
                    isOfTypeImage && message.attachment.isStoredLocally -> imageAction
                    status.isComplete(message.attachment) -> fileAction
                    !(status is IdleState || status is StoppedState || status is FailedState || status is ConnectedState) -> defaultAction
                    else -> {
                        when {
                            status is ErrorState || status is DisconnectedState -> ifOtherAction
                            else -> SerializerProvider(20)
                        }
                    }
                }
            }
        }
    }
}
