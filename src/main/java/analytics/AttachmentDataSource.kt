package analytics

import P0.e_2
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import feature.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model2.Attachment
import app.persistence.AttachmentDao
import q4.b0_2
import q4.t1_2
import q4.w1_2

class AttachmentDataSource(
    val api: CoyoApiInterface,
    val channelId: String,
    val attachmentDao: AttachmentDao,
    val errorHandler: ErrorViewModel,
    val scope: CoroutineScope
) : w1_2<Attachment>(0) {

    override fun A(
        params: e_2<Attachment>,
        callback: b0_2<Attachment>
    ) {
        // Loading is asynchronous; the callback is invoked from the coroutine launched in scope,
        // not before this returns.
        scope.launch(block = FetchAttachmentPageCoroutine(this, params, callback))
    }

    override fun C(params: t1_2<Attachment>, callback: b0_2<Attachment>) {
        scope.launch(block = LoadInitialAttachmentsCoroutine(this, callback))
    }

    /**
     * Left empty, so paging only ever proceeds in the direction A loads and nothing is ever
     * requested in the other direction.
     */
    override fun B(params: e_2<Attachment>, callback: b0_2<Attachment>) {
    }

    // Prefers the locally stored copy of each attachment over the freshly mapped one
    suspend fun resolveAttachments(page: List<AttachmentResponse>, channelId: String): List<Attachment> {
        // An attachment without a serverId is looked up under an empty id; if nothing is found,
        // the mapped copy is kept.
        return page.map { it.toAttachment(channelId) }.map { attachment ->
            attachmentDao.getById(attachment.serverId ?: "") ?: attachment
        }
    }

}
