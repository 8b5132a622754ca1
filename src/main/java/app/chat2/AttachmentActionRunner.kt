/*
 * Runs one attachment action on the chat screen, chosen by caseIndex: 0 retries the upload, 1
 * opens the gallery, 2 downloads, 3 clears, and any other value deletes.
 */
package app.chat2

import app.chat.ChannelMessage

class AttachmentActionRunner(private val chatController: ChannelMessageAdapter,
                             private val message: ChannelMessage,
                             private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        val attachment = message.attachment
        // The cast throws if attachmentOption is not a ChannelChatActivity.
        val activity = chatController.attachmentOption as ChannelChatActivity
        when (caseIndex) {
            0 -> activity.retryUpload(attachment)
            1 -> activity.navigator2.openGallery(
                0,
                listOf(attachment.toFileInfo())
            )
            2 -> activity.downloadAttachment(attachment)
            3 -> activity.clearAttachment(attachment)
            else -> activity.deleteAttachment(attachment)
        }
    }
}
