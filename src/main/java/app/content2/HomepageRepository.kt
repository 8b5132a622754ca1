/*
 * Keeps homepage data loading and sender lookup behind one object, which is also its own coroutine
 * scope: the injected context is combined with a private SupervisorJob. Homepage loading hands the
 * repository itself to a HomepagesLoader and runs it through the shared retry helper, sending any
 * exception that escapes to the error handler. Sender lookup calls the API directly and turns an
 * unsuccessful response into null.
 */
package app.content2

import app.network.util.ResponseUtils
import app.network.util.meta
import app.persistence.HomepageDao
import app.persistence.LatestBlogArticleDao
import app.persistence.WidgetDao
import app.persistence.VideoPreviewDataDao
import app.util2.RetryDefaults as Defaults
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class HomepageRepository(
    val coyoApiInterface: CoyoApiInterface,
    private val errorHandler: ErrorViewModel,
    val homepageDao: HomepageDao,
    widgetDao: WidgetDao,
    latestBlogArticleDao: LatestBlogArticleDao,
    videoPreviewDataDao: VideoPreviewDataDao,
    private val coroutineCtx: CoroutineContext,
) : CoroutineScope {
    /**
     * A SupervisorJob lets one failing child coroutine fail without cancelling its siblings or
     * this scope.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * This getter builds a new context on every read, so coroutines launched in this scope run on
     * the injected context and are children of the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * Loads the homepages and passes any failure to the error handler.
     */
    suspend fun loadHomepages() {
        try {
            // The loader receives this repository; 15 is passed to the retry helper as given.
            Defaults.retryDefault(HomepagesLoader(this), 15)
        } catch (ex: Exception) {
            // Any exception left after the retries is reported here and not rethrown, so callers
            // return normally.
            errorHandler.handleError(ex)
        }
    }


    suspend fun loadSender(senderId: String): SenderItemResponse? {
        val response = coyoApiInterface.getSenderById(senderId, "manage,createFile")
        // Only a successful meta leads to body extraction; a failure gives null and, unlike
        // loadHomepages, is not passed to the error handler.
        return if (response.meta.successful) {
            ResponseUtils.extractBody<SenderItemResponse>(response)
        } else {
            null
        }
    }

}
