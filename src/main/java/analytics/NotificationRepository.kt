/*
 * Talks to the notification API and a local notification store. At construction it builds one list
 * of type strings, widened by workspace access and event permission, and sends that list with
 * every page load and mark-all call. Pages arrive ten at a time, newest first. Entries with a
 * known target type are converted and inserted, and isLast stops further paging until a refresh.
 * Failures go to errorHandler and end in an early return, false or null.
 */
package analytics

import retrofit2.Response
import app.io.Coroutines
import app.persistence.DatabaseStatementFunction
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetTypeEnum
import com.quaranix.messenger.android.io.model.send.NotificationClickedRequest
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import app.network.util.ResponseUtils
import feature.FeatureManager
import feature.error.ErrorViewModel

class NotificationRepository(
    private val api : CoyoApiInterface,
    db : CoyoMemoryDatabase,
    featureManager: FeatureManager,
    private val errorHandler: ErrorViewModel
) {
    /**
     * notificationDao below returns this same object.
     */
    val notificationStore = db.messageItemDao()

    /** The notification DAO under the name the websocket handler reads. */
    val notificationDao get() = notificationStore
    /**
     * Kept mutable so init can append to it, and this one instance is passed to getNotifications
     * and to both mark-all calls. With both feature checks true it holds 6 + 6 + 7 = 19 types.
     */
    val types = arrayListOf("user-mention", "new-comment", "user-follow", "blog-article", "file-created", "wiki-article")

    /**
     * Shared between page loads and set from the last flag of each readable response. Once it is
     * true, only a refresh call gets past the guard.
     */
    private var isLast = false

    init {
        if(featureManager.hasWorkspacesAccess()) {
            types.add("workspace-invited")
            types.add("workspace-rejected")
            types.add("workspace-requested")
            types.add("workspace-approved")
            types.add("workspace-removed")
            types.add("workspace-joined")
        }
        if(featureManager.storage.permissions().contains("ACCESS_EVENTS")) {
            types.add("event-invited")
            types.add("event-cancelled")
            types.add("event-fully-booked")
            types.add("event-attending")
            types.add("event-maybe-attending")
            types.add("event-not-attending")
            types.add("event-updated")
        }
    }

    suspend fun hasUnseenNotifications() : Boolean {
        try {
            return api.getNotificationsStatus().let { response ->
                if (!response.raw().isSuccessful) return false
                // True when any of the four counters is above zero, with a null counter counting
                // as 0: userFollow null and newComment 2 gives true. A missing body or unseen
                // block gives false.
                ResponseUtils.body(response)?.unseen?.let {
                    ((it.userFollow ?: 0) > 0 || (it.userMention ?: 0) > 0 || (it.newComment ?: 0) > 0 || (it.blogArticle ?: 0) > 0)
                } ?: false
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return false
        }
    }

    suspend fun loadNotificationsPage(page : Int, refresh : Boolean, onLoaded: () -> Unit) {
        if(isLast && !refresh) return

        val response : Response<ContentResponse<NotificationResponse>?>
        try {
            // Asks for ten items per page, sorted by created descending.
            response = api.getNotifications(types, page, 10, "created,DESC")
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return
        }

        val notifications: Iterable<NotificationResponse>
        try {
            notifications = if(response.raw().isSuccessful) {
                ResponseUtils.body(response)?.content ?: listOf()
            } else {
                // An unsuccessful response leaves isLast unchanged and skips onLoaded.
                return
            }
            // A missing body or last flag counts as not last, so paging continues.
            isLast = ResponseUtils.body(response)?.last ?: false
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return
        }

        try {
            if(refresh)
                // On refresh this statement runs before the insert below, even when the fetched
                // page is empty.
                Coroutines.performBlocking(notificationStore.database, false, true, DatabaseStatementFunction(6))

            // keep only notifications whose target type is known
            notifications
                    .filter { it.target?.name?.let { name ->
                        NotificationTargetTypeEnum.values().any { it.value == name }
                    } ?: false }
                    .map { it.toNotification() }
                    .let { notificationStore.insertAllAndReturn(it) }

            // Reached only after the insert finishes; every early return and any caught exception
            // skip it.
            onLoaded.invoke()
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    suspend fun markAllAsClicked() : Response<*>? {
        val response : Response<*>
        try {
            response = api.markAllNotificationsAsClicked(types)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return null
        }

        try {
            // The local statement runs only on success, but an unsuccessful response is still
            // returned. Null means an exception was caught.
            if(response.raw().isSuccessful) {
                Coroutines.performBlocking(notificationStore.database, false, true, DatabaseStatementFunction(7))
            }
            return response
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    suspend fun markAllAsSeen(): Response<*>? {
        val response : Response<*>
        try {
            response = api.markAllNotificationsAsSeen(types)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return null
        }

        try {
            if(response.raw().isSuccessful) {
                Coroutines.performBlocking(notificationStore.database, false, true, DatabaseStatementFunction(8))
            }
            return response
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
        return null
    }

    suspend fun markNotificationAsClicked(notificationId: String): Response<*>? {
        return try {
            // Changes nothing locally, unlike the mark-all methods, and turns any exception into
            // null after reporting it.
            api.markSingleNotificationAsClicked(notificationId, NotificationClickedRequest(true))
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }

    }
}
