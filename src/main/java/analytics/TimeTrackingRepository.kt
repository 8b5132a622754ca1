/*
 * Holds the time-tracking DAO, API client and JWT provider, and is itself a CoroutineScope over
 * the supplied context. Stored entries are read and mapped to TimeTrackingEntity, and unsent
 * requests are pushed through SaveTimeTrackingLambda under a retry policy. The foreground and
 * background hooks launch the starting and ending of entries in this scope.
 */
package analytics

import feature.error.ErrorViewModel
import app.model2.TimeTrackingEntity as TrackingEntity
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import app.util2.RetryDefaults.retryDefault as retry
import app.persistence.TimeTrackingDao
import app.repository2.JwtTokenProvider
import app.chat.AppPreferences
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimeTrackingRepository(
    @JvmField val timeTrackingDao: TimeTrackingDao,
    sharedPrefsStorage: AppPreferences,
    private val errorHandler: ErrorViewModel,
    val coyoApiInterface: CoyoApiInterface,
    val tokenRepository: JwtTokenProvider,
    coroutineCtx: CoroutineContext
) : CoroutineScope {

    /**
     * Every launch here runs in this context, so cancelling its job stops pending entry updates.
     */
    override val coroutineContext: CoroutineContext = coroutineCtx

    suspend fun loadEntries(): List<TrackingEntity> =
        timeTrackingDao.getEntries().map {
            TrackingEntity(it.startTime, it.endTime, it.id)
        }

    suspend fun syncEntries(trackingEntries: List<TimeTrackingRequest>) {
        try {
            retry({
                // Each attempt builds a new lambda, so the JWT is fetched again; an empty token or
                // unsuccessful response throws IOException.
                SaveTimeTrackingLambda(trackingEntries, this@TimeTrackingRepository).invoke()
            })
        } catch (e: Exception) {
            // An exception escaping retry is reported to ErrorViewModel and not rethrown, so
            // syncEntries returns normally.
            errorHandler.handleError(e)
        }
    }

    /** Opens an entry that starts now: the app came to the foreground. */
    @Suppress("UNCHECKED_CAST")
    fun createFrontendEntry() =
        launch(block = ClearCacheAction(this, System.currentTimeMillis(), null) as suspend CoroutineScope.() -> Unit)

    /** Ends the open entry now: the app went to the background. */
    fun deleteFrontendEntry() = launch { DeleteEntryLambda(System.currentTimeMillis(), this@TimeTrackingRepository)() }
}
