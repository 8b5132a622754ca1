/*
 * Records an outgoing attachment, then a blank message in the same channel, both through the view
 * model's DAO wrappers. run must be called from a coroutine. It suspends for a fixed second
 * between the two writes, so the attachment row is stored before the message id is computed.
 */
package app.chat2

import android.net.Uri
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.FileUpload
import app.model2.Message2
import app.model2.SyncingState
import kotlinx.coroutines.delay

class AttachmentSendAction(
    private val viewModel: AttachmentViewModel,
    private val senderId: String,
    private val attachmentUri: Uri,
    private val mimeType: String
) {
    suspend fun run() {
        val wrapper = viewModel.messageDaoWrapper
        val channelId = viewModel.channelId
        // The file upload row has a null id and stores the MIME type in its name field.
        viewModel.attachmentDaoWrapper.insertAttachment(
            AttachmentFileUpload(
                AttachmentUpload(
                    senderId,
                    null,
                    channelId
                ),
                FileUpload(
                    _id = null,
                    userId = senderId,
                    uri = attachmentUri.toString(),
                    name = mimeType,
                    timestamp = System.currentTimeMillis()
                )
            )
        )
        delay(1000)
        // Takes one past the wrapper's value, e.g. 41 becomes 42. The message's user comes from
        // stored preferences, not from senderId.
        val nextId: Long = wrapper.nextId(channelId) + 1
        // Insert an empty placeholder message after the attachment
        wrapper.insertMessage(
            Message2(
                channelId,
                "",
                nextId,
                viewModel.sharedPrefsStorage.getUserId(),
                SyncingState.SENDING
            )
        )
    }
}
