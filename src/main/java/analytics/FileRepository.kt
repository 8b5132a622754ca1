/*
 * Holds the API, preferences, error handler, in-memory database, attachment store and feature
 * flags that the file helpers in this package reach through its internal fields. It runs their
 * work on the supplied coroutine context. An attachment is saved only when none is stored or the
 * stored one has changed. File details are observed as a flow on that same context.
 */
package analytics

import app.analytics.dispatch.BaseViewModel
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.persistence.AttachmentDao
import app.persistence.flow.FlowSource
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FileRepository(
    internal val apiInterface: CoyoApiInterface,
    internal val sharedPrefsStorage: AppPreferences,
    internal val errorHandler: ErrorViewModel,
    internal val memoryDatabase: CoyoMemoryDatabase,
    private val realAttachmentDao: AttachmentDao,
    private val coroutineCtx : CoroutineContext,
    internal val featureManager : FeatureFlags
) : BaseViewModel(errorHandler), CoroutineScope {

    internal val memoryCache = memoryDatabase.fileDetailsDao()

    /**
     * Each read builds a fresh SupervisorJob on the supplied context, so coroutines launched from
     * this scope share no parent job and one failure does not cancel the others.
     */
    override val coroutineContext: CoroutineContext get() = coroutineCtx + SupervisorJob()

    suspend fun saveAttachment(details: FileDetails) {
        val file  = realAttachmentDao.getAttachment(details.id)

        // With no stored attachment, it inserts one. Otherwise it replaces the stored one only if
        // its modified value is null or differs from the details. Equal non-null values leave it
        // untouched.
        if (file == null) realAttachmentDao.insert(details.toAttachment())
        else if (file.modified == null || file.modified != details.modified) {
            // the stored copy is outdated, so it is replaced
            realAttachmentDao.deleteAttachment(file)
            realAttachmentDao.insert(details.toAttachment())
        }
    }

    fun observeFile(senderId : String, fileId : String) =
        FlowSource(flow { SafeFileDetailsFlow(this@FileRepository, senderId, fileId)(this) }.flowOn(coroutineCtx), 4)

    /** Stores the new comment count of the file [id] (off the main thread: the count changes on a comment event). */
    suspend fun triggerRefresh(id: String, commentCount: Int) = withContext(coroutineCtx) { memoryCache.updateComments(id, commentCount) }

    /** The stored like counts of the file [id], again after each change. */
    fun observeFileDetails(id: String) = memoryCache.observeLikeState(id)

}
