/*
 * Stores analytics events in the local database, tagged with the session id held in preferences,
 * and starts the coroutine jobs that report them. saveEvents stamps a batch of entity ids with one
 * shared time and saves each one through saveAnalyticsEvent in the tracker's own context. Both
 * send methods hand this tracker to launcher classes that launch their work in its scope. The
 * visited-pages launcher reads dao, tokenRepository and coyoApiInterface and calls safeApiCall.
 */
package analytics

import app.chat.AppPreferences
import app.model2.AnalyticsEntity
import app.repository2.JwtTokenProvider
import app.analytics.dispatch.BaseViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import feature.error.ErrorViewModel
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.Response

class AnalyticsTracker(
    coroutineCtx: CoroutineContext,
    database: CoyoDatabase,
    val sharedPrefsStorage: AppPreferences,
    errorHandler: ErrorViewModel,
    val coyoApiInterface: CoyoApiInterface,
    val tokenRepository: JwtTokenProvider
) : BaseViewModel(errorHandler), CoroutineScope {

    companion object {
        @JvmField val CONTENT_TYPES =
            listOf(AnalyticsEventType.WIKI_ARTICLE, AnalyticsEventType.BLOG_ARTICLE, AnalyticsEventType.TIMELINE_ITEM)
        /**
         * The visited-pages job sends only stored events whose payload type is in this list.
         */
        val PAGE_TYPES =
            listOf(AnalyticsEventType.PAGE, AnalyticsEventType.WORKSPACE, AnalyticsEventType.LANDING_PAGE, AnalyticsEventType.APP)
    }

    /**
     * Jobs launched from this tracker and the withContext in saveEvents both run in the injected
     * context.
     */
    override val coroutineContext: CoroutineContext = coroutineCtx

    val dao = database.analyticsDao()

    fun saveAnalyticsEvent(
        entityId: String, timeStampEnter: Long, timeStampExit: Long,
        eventType: AnalyticsEventType, entityClass: AnalyticsContextType?
    ) {
        // The session id is read on every save, so each event carries the id stored at that
        // moment. The second argument is the value used when none is stored.
        val sessionId: String = sharedPrefsStorage.preferences.getString("KEY_COYO_ANALYTICS_SESSION_ID", "").get()
        val entity = AnalyticsEntity(
            entityId,
            0,
            timeStampEnter,
            timeStampExit,
            eventType,
            entityClass,
            sessionId
        )

        Logger.log("Analytics: saveToDatabase $entity")
        dao.updateItem(entity)
    }


    /** Saves one event of [eventType] in [contextType] for each of [entities], seen now (the timeline rows' impressions). */
    suspend fun saveEvents(entities: Collection<String>, eventType: AnalyticsEventType, contextType: AnalyticsContextType?) {
        val ids = entities.toList()
        // The time is read once, so every event in a call gets the same enter and exit time. For
        // example, ids a and b at 1000 give two events that both enter and exit at 1000.
        val now = System.currentTimeMillis()
        withContext(coroutineContext) { ids.forEach { saveAnalyticsEvent(it, now, now, eventType, contextType) } }
    }

    /** Reports the reached content entities (the analytics worker's first step). */
    fun sendReachedEntities(): Job = ReachedEntitiesLauncher(this)(this)

    /** Reports the visited pages (the analytics worker's second step). */
    fun sendVisitedEntities(): Job = with(SendVisitedEntitiesLauncher(this)) { (this@AnalyticsTracker as CoroutineScope).sendVisitedEntities() }

    /** Sends a batch and, once the server took it, marks what was sent. */
    suspend fun <T> runAnalyticsTasks(send: suspend () -> Response<T>, mark: suspend (Response<T>) -> Any?) =
        safeApiCall(send, mark)
}

/** The visited-entities report under the name the launcher calls it by. */
suspend fun CoyoApiInterface.sendAnalytics(xCoyoToken: String?, items: List<AnalyticsSendRequest>) =
    analyticsEntityVisited(xCoyoToken, items)
