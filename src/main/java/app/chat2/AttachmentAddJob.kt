/*
 * Records a picked file as a pending attachment upload: when run as a suspend job it inserts an
 * AttachmentFileUpload that pairs the channel and the view model's targetId with a FileUpload
 * built from the file's URI.
 */
package app.chat2

import android.net.Uri
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.FileUpload
import kotlinx.coroutines.CoroutineScope

class AttachmentAddJob(
    private val channelViewModel: AttachmentViewModel,
    private val channelId: String,
    private val fileUri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = channelViewModel
        viewModel.attachmentDaoWrapper.insertUpload(
            (AttachmentFileUpload(
                AttachmentUpload(channelId, null, viewModel.targetId),
                FileUpload(
                    channelId,
                    fileUri.toString(),
                    fileUri.toString().substringAfterLast('/'),
                    null,
                    System.currentTimeMillis()
                )
            ))
        )
    }
}
