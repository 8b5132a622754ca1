/*
 * Links an attachment's stored upload to the message that owns it and then deletes the upload
 * record; Attachment.EMPTY is skipped.
 */
package app.chat2

import app.model2.Attachment
import kotlinx.coroutines.CoroutineScope

class UnreadLabelUpdateJob(
    private val message: Attachment,
    private val channelViewModel: AttachmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = channelViewModel
        val attachmentDaoWrapper = viewModel.attachmentDaoWrapper

        if (message == Attachment.EMPTY) {
            return
        }

        try {
            val fromRemoteKey = attachmentDaoWrapper.findUpload(message.id).c()
            // A null upload makes !! throw, and the catch below passes that to errorHandler; the
            // steps are not undone after a later failure, so the uploader may already have dropped
            // the upload.
            viewModel.fileUploader.remove(fromRemoteKey!!)
            val messages = viewModel.repository.getMessagesWithUploads()
            // The message whose uploads contain this upload, if any
            val owningMessage = messages.firstOrNull { candidate ->
                candidate.uploads.any { it.fileUpload.uploadId == fromRemoteKey.uploadId }
            }
            // When no message lists this uploadId, the upload is assigned to
            // MessageWithUploads.EMPTY rather than skipped.
            attachmentDaoWrapper.assignUpload(
                message.id,
                fromRemoteKey.uploadId,
                owningMessage ?: MessageWithUploads.EMPTY
            )
            attachmentDaoWrapper.deleteUpload(fromRemoteKey.uploadId)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }
}
