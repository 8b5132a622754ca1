/*
 * Loads the attachment's docs on the IO dispatcher. Afterwards it forwards that attachment's
 * transfer status into statusLiveData.
 */
package app.chat.ui

import app.model2.Attachment
import com.quaranix.messenger.android.views.AttachmentDocs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AttachmentDocs.loadAttachmentCoroutine(attachment: Attachment) {
    withContext(Dispatchers.IO) {
        loadAttachmentDocs(attachment)
    }
    val transferProgressObserver = fileTransferManager.getTransferStatus(attachment)
    statusLiveData.addSource(transferProgressObserver) { state ->
        statusLiveData.value = state
    }
}
