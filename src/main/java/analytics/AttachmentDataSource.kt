package analytics

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import feature.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model2.Attachment
import app.persistence.AttachmentDao
import androidx.paging.PageKeyedDataSource

class AttachmentDataSource(
    val api: CoyoApiInterface,
    val channelId: String,
    val attachmentDao: AttachmentDao,
    val errorHandler: ErrorViewModel,
    val scope: CoroutineScope
) : PageKeyedDataSource<Int, Attachment>() {

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Attachment>
    ) {
        // Loading is asynchronous; the callback is invoked from the coroutine launched in scope,
        // not before this returns.
        scope.launch { fetchAttachmentPage(this@AttachmentDataSource, params, callback) }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Attachment>) {
        scope.launch { fetchFirstAttachmentPage(this@AttachmentDataSource, callback) }
    }

    /**
     * Left empty, so paging only ever proceeds in the direction loadAfter loads and nothing is ever
     * requested in the other direction.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Attachment>) {
    }

    // Prefers the locally stored copy of each attachment over the freshly mapped one
    suspend fun resolveAttachments(page: List<AttachmentResponse>, channelId: String): List<Attachment> {
        // An attachment without a serverId is looked up under an empty id; if nothing is found,
        // the mapped copy is kept.
        return page.map { it.toAttachment(channelId) }.map { attachment ->
            attachmentDao.getAttachment(attachment.serverId ?: "") ?: attachment
        }
    }

}
