package analytics

import androidx.paging.PagedList
import app.analytics.dispatch.BaseViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class NotificationScope(
    val errorHandler: ErrorViewModel,
    val api: CoyoApiInterface,
    coyoDatabase: CoyoDatabase,
    val coroutineCtx : CoroutineContext,
) : BaseViewModel(errorHandler), CoroutineScope {
    /**
     * The context is built once with a single Job, so every launch shares that parent Job and
     * cancelling it cancels them all.
     */
    override val coroutineContext: CoroutineContext = coroutineCtx + Job()

    val dao = coyoDatabase.attachmentDao()

    companion object {
        // Shared paging config with placeholders enabled and a page size of 10.
        val CACHE_CONFIG = PagedList.Config.Builder()
                .apply {
                    setEnablePlaceholders(true)
                    setPageSize(10)
                }
                .build()
    }
}
