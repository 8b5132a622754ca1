/*
 * Builds the long-press option list for one chat message. It uses the delete feature flag, whether
 * the message is the user's own, its alignment and delivery state, and the socket state passed in.
 * A text-only message with text gets reply and forward. Otherwise an own, right-aligned, delivered
 * message with delete on gets only delete. Any remaining message is mapped from the socket state,
 * with delete appended for right-aligned messages when allowed. An empty list means the message
 * has no options.
 */
package app.chat2

import app.chat.ChannelMessage
import app.extensions.isComplete
import app.extensions.isOwnMessage
import app.info.Alignment
import app.model2.Attachment
import app.model2.SyncingState
import app.sync.ConnectedState
import app.sync.DisconnectedState
import app.sync.ErrorState
import app.sync.FailedState
import app.sync.IdleState
import app.sync.SocketState
import app.sync.StoppedState
import com.quaranix.messenger.android.io.model.AttachmentType

class AttachmentMenuProvider(
    private val chatController: ChannelMessageAdapter,
    private val message: ChannelMessage,
    private val replyToMessage: ItemOption,
    private val forwardMessage: ItemOption,
    private val deleteMessage: ItemOption,
    private val copyMessage: ItemOption,
    private val shareAttachment: ItemOption,
    private val resendMessage: ItemOption,
    private val openAttachment: ItemOption,
) : (SocketState) -> List<ItemOption> {


    override fun invoke(status: SocketState): List<ItemOption> {
        // The double-bang makes a null featureManager throw; this flag turns the delete option on
        // at all.
        val deleteEnabled = chatController.featureManager!!.config.flags.getBooleanFlag("engage_delete_messaging_enabled")
        // The delete option also requires the message to be DELIVERED; pending or failed
        // messages never get it.
        val showDeleteOption = deleteEnabled && message.message.syncingState === SyncingState.DELIVERED

        // For text-only messages, blank or deleted text falls through to the attachment rules
        // below instead of getting reply and forward.
        if (message.attachment == Attachment.EMPTY) {
            val hasMessageText = with(message.message) {
                !(message.isNullOrBlank() || deleted)
            }
            if (hasMessageText) {
                return mutableListOf(replyToMessage, forwardMessage)
                    .apply {
                        // Own messages keep only forward (plus delete where it is on); reply is
                        // removed from the list here.
                        if (message.isOwnMessage) remove(replyToMessage)
                        if (message.alignment == Alignment.RIGHT && showDeleteOption) add(deleteMessage)
                    }
            }
        }
        // Own, right-aligned, delivered messages with delete enabled get only delete, whatever the
        // socket state.
        if (message.isOwnMessage && showDeleteOption && message.alignment == Alignment.RIGHT) return mutableListOf(deleteMessage)

        return when {
            // Only Idle, Stopped, Failed and Connected reach the per-state choice; every other
            // state gets copy, plus delete when the message is right-aligned and delete is
            // allowed.
            status is IdleState || status is StoppedState || status is FailedState || status is ConnectedState -> {
                if (status is ErrorState || status is DisconnectedState) {
                    listOf(shareAttachment)
                } else if (status is IdleState || status is FailedState) {
                    listOf(resendMessage)
                } else {
                    val isOfTypeImage = message.attachment.contentType == AttachmentType.IMAGE

                    // When the state is Stopped or Connected, a locally stored image opens
                    // directly even if the status does not count it as complete.
                    if ((status is StoppedState || status is ConnectedState) && isOfTypeImage && message.attachment.isStoredLocally) {
                        return mutableListOf(openAttachment)
                            .apply { if (message.alignment == Alignment.RIGHT && showDeleteOption) add(deleteMessage) }
                    }
                    // Any other attachment needs isComplete for this status; without it the list
                    // is empty and no options are shown.
                    if (status.isComplete(message.attachment)) {
                        mutableListOf(openAttachment)
                            .apply { if (message.alignment == Alignment.RIGHT && showDeleteOption) add(deleteMessage) }
                    } else emptyList()
                }
            }
            else -> mutableListOf(copyMessage)
                .apply { if (message.alignment == Alignment.RIGHT && showDeleteOption) add(deleteMessage) }
        }
    }
}
