package app.chat2

import app.model2.FileUpload
import kotlinx.coroutines.CoroutineScope

class RemoveAttachmentJob(
    private val viewModel: AttachmentViewModel,
    private val attachment: FileUpload
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The stored record goes first, then the uploader stops the file's upload.
        viewModel.attachmentDaoWrapper.deleteUpload(attachment.id)
        viewModel.fileUploader.cancelUpload(attachment)
    }
}
