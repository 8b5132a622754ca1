package app.events

import androidx.room.RoomDatabase
import app.chat.AppPreferences
import app.news.SocialTargetInfo
import app.persistence.TimelineItemRelationDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.EventResponse
import feature.error.ErrorViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Repository of commentable items (timeline items and articles): keeps their stored
 * notification-subscription flags in line with the user's subscriptions on the server.
 */
class EventRepository(
    private val coyoApiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: AppPreferences,
    database: RoomDatabase,
    private val errorHandler: ErrorViewModel,
) {
    private val timelineItemDao = TimelineItemRelationDao(database)

    /**
     * Asks the server which of the items' targets the user is subscribed to and stores the flag
     * on each item.
     */
    suspend fun syncItems(items: List<SocialTargetInfo>) {
        if (items.isEmpty()) return
        try {
            val response = coyoApiInterface.getSubscriptions(
                sharedPrefsStorage.userId,
                items.map { it.realTargetId },
            )
            val subscribed = response.body()?.filterNotNull()?.map { it.targetId }?.toSet() ?: return
            items.forEach {
                timelineItemDao.setSubscribed(it.id, it.realTargetId in subscribed)
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /** [syncItems] for the one item a screen shows (the article screen's article). */
    suspend fun save(item: SocialTargetInfo) = syncItems(listOf(item))

    /** [syncItems], as the comment screen hands on its item. */
    suspend fun saveAll(items: List<SocialTargetInfo>) = syncItems(items)

    /** The upcoming events the user is invited to and has not answered yet (first page); empty when the call fails. */
    suspend fun loadPendingItems(): List<EventResponse> = upcomingEvents("participationStatus%3DPENDING")

    /** The upcoming events the user sees, by start date (first page); empty when the call fails. */
    suspend fun fetchUpcomingEvents(): List<EventResponse> = upcomingEvents(null)

    private suspend fun upcomingEvents(filters: String?): List<EventResponse> = try {
        val response = coyoApiInterface.getEvents(
            page = 0,
            filters = filters,
            pageSize = 20,
            from = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
        )
        if (response.isSuccessful) response.body()?.content.orEmpty() else emptyList()
    } catch (e: Exception) {
        errorHandler.handleError(e)
        emptyList()
    }
}
