package app.messaging

import analytics.LikeCountMapper
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.chat.send.CursorStatement
import app.json.JsonConverter
import app.model2.TimelineData
import app.model2.TimelineItem
import app.model2.TimelineItemWithAttachment
import app.persistence.DatabaseQuery
import app.persistence.EntityInsertAdapter
import app.persistence.MultiEntityInsertionAdapter
import app.persistence.ObservableQueryFactory
import app.persistence.TimelineItemRelationDao
import app.persistence.TimelineRowReader
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType

/**
 * Timeline store of the in-memory database (its `timelineItemStore()` getter, also the like
 * repository's store of timeline like counts): the timeline's items as the screens read them,
 * written in transactions over the timeline item DAO. Items are kept per timeline
 * (`timelineSenderId`), each with its permissions row and attachments.
 */
class TimelineItemStore(val database: RoomDatabase) : LikeCountMapper {
    val relationDao = TimelineItemRelationDao(database)

    private val converters = JsonConverter()

    /**
     * Stores the fetched items under the timeline [key], marking bookmarks, read confirmations
     * ([reads], by remote reference), story targets and whether the text can be translated into
     * the user's content language. A stored item of the same timeline is replaced.
     */
    suspend fun storeItems(
        timelineItemResponse: List<TimelineItemResponse>,
        key: String?,
        bookmarks: List<BookmarkResponse>? = null,
        reads: Map<String?, Boolean?>? = null,
        stories: List<StoryTargetItemResponse>? = null,
        languages: Map<String, LanguageMapping> = emptyMap(),
        contentLanguage: String,
        languageList: List<String>,
    ) {
        val items = timelineItemResponse.map { response ->
            response.toTimelineItem().apply {
                timelineSenderId = key ?: ""
                stories?.lastOrNull { it.contentId == remoteReference }?.let { storyTarget = it }
                isTranslatable = when (itemType) {
                    TimelineItemType.POST, TimelineItemType.PRAISE ->
                        languages[id]?.languageMappings.orEmpty().any { (field, language) ->
                            field == "message" && language.language.uppercase() != contentLanguage &&
                                language.language.uppercase() in languageList
                        }
                    TimelineItemType.STORY_POST ->
                        languages[remoteReference]?.languageMappings.orEmpty().values.any {
                            it.language.uppercase() != contentLanguage && it.language.uppercase() in languageList
                        }
                    else -> false
                }
                bookmarks?.lastOrNull { it.targetId == id || it.targetId == relevantShareResponse?.id }?.let {
                    savedBookmark = true
                    bookMarkId = it.id
                }
                reads?.get(remoteReference)?.let { isPostConfirmed = it }
            }
        }
        performSuspending(database, false, true) { connection ->
            items.forEach { replace(connection, it) }
        }
    }

    /** Writes [item] in place of the stored row of its timeline, with its permissions and attachments. */
    private fun replace(connection: SQLiteConnection, item: TimelineItem) {
        execute(connection, "DELETE FROM timelineItems WHERE id = ? AND timelineSenderId = ?", item.id, item.timelineSenderId)
        execute(connection, "DELETE FROM permissions WHERE id = ?", item.id)
        MultiEntityInsertionAdapter(relationDao, 23).insert(connection, item)
        EntityInsertAdapter(10).insert(connection, item.getPermissionFlags())
        item.attachment?.let { attachments ->
            execute(connection, "DELETE FROM attachment WHERE channelId = ?", item.id)
            attachments.forEach { MultiEntityInsertionAdapter(relationDao, 2).insert(connection, it!!) }
        }
    }

    /** Replaces the stored item of its timeline, with [permissions] in place of its own. */
    suspend fun updateItem(timeline: TimelineItem, permissions: PermissionsResponse?) {
        updateItem(timeline.copy(permissions = permissions))
    }

    suspend fun updateItem(item: TimelineItem) {
        performSuspending(database, false, true) { connection -> replace(connection, item) }
    }

    suspend fun update(item: TimelineItem) = updateItem(item)

    suspend fun save(item: TimelineItem) = updateItem(item)

    suspend fun removeItem(itemId: String) = deleteItem(itemId)

    fun setSubscribed(id: String, subscribedForNotifications: Boolean) {
        relationDao.setSubscribed(id, subscribedForNotifications)
    }

    suspend fun deleteItem(id: String) = write("DELETE FROM timelineItems WHERE id = ?", id)

    suspend fun clearTimeline(key: String?) = write("DELETE FROM timelineItems WHERE timelineSenderId = ?", key ?: "")

    suspend fun setRead(id: String) = write("UPDATE timelineItems SET isPostConfirmed = 1 WHERE id = ?", id)

    suspend fun setBookmarked(id: String, bookmarked: Boolean) =
        write("UPDATE timelineItems SET savedBookmark = ? WHERE id = ?", if (bookmarked) 1L else 0L, id)

    suspend fun updateBookmarkId(id: String, bookmarkId: String?) =
        write("UPDATE timelineItems SET bookMarkId = ? WHERE id = ?", bookmarkId, id)

    /** Marks the posts saved under this bookmark as no longer bookmarked. */
    suspend fun deleteBookmark(bookmarkId: String) {
        performSuspending(database, false, true, DatabaseQuery(bookmarkId, 9))
    }

    /** Takes this bookmark's id off the posts that were saved under it. */
    suspend fun clearBookmarkId(bookmarkId: String) {
        performSuspending(database, false, true, DatabaseQuery(bookmarkId, 6))
    }

    suspend fun updatePayload(id: String, payload: TimelineData) =
        write("UPDATE timelineItems SET data = ? WHERE id = ?", converters.encodeTimelineData(payload), id)

    /** Sets the item's comment count; an unchanged count writes no row, so the item's observers are not woken again. */
    suspend fun updateCommentCount(count: Int, id: String) =
        write("UPDATE timelineItems SET commentCount = ? WHERE id = ? AND commentCount IS NOT ?", count.toLong(), id, count.toLong())

    fun updateLikeCounts(id: String, likes: LikeCountResponse) {
        relationDao.updateLikeCountResponse(id, likes)
    }

    fun setLikeCount(id: String, likes: LikeCountResponse) = updateLikeCounts(id, likes)

    /** The like counts that the like repository fetched, stored on the item with that id. */
    override fun mapLikeCount(id: String, likes: LikeCountResponse): Int = relationDao.mapLikeCount(id, likes)

    fun updateLikeCount(id: String, likes: LikeCountResponse?): Int = relationDao.updateLikeCountResponse(id, likes)

    /** The stored item with its attachments and permissions, updated whenever the timeline changes. */
    fun retrieveTimelineItem(id: String): LiveData<TimelineItemWithAttachment?> =
        database.invalidationTracker.createLiveData(arrayOf("attachment", "permissions", "timelineItems"), false) { connection ->
            readRows(connection, "SELECT * FROM timelineItems WHERE id = ? LIMIT 1", id).firstOrNull()
        }

    /** The item's like count as stored, updated whenever the timeline changes. */
    fun retrieveTimelineActionCount(id: String): LiveData<LikeCountResponse?> =
        database.invalidationTracker.createLiveData(arrayOf("timelineItems"), false) { connection ->
            connection.prepare("SELECT likeCountResponse FROM timelineItems WHERE id = ? LIMIT 1").use {
                it.bindText(1, id)
                if (it.step() && !it.isNull(0)) converters.decodeLikeCount(it.getText(0)) else null
            }
        }

    /** The item's like count as stored; null when none is stored. */
    suspend fun getLikeState(id: String): LikeCountResponse? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT likeCountResponse FROM timelineItems WHERE id = ? LIMIT 1").use {
                it.bindText(1, id)
                if (it.step() && !it.isNull(0)) converters.decodeLikeCount(it.getText(0)) else null
            }
        }

    /** The stored items of the timeline [key] in the order stored (the server's), a page at a time; the pages reload when the items change. */
    @Suppress("UNCHECKED_CAST")
    fun getTimeLineData(key: String): DataSource.Factory<Int, TimelineItemWithAttachment> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems WHERE timelineSenderId = ? ORDER BY internalId ASC", 1)
        query.bindString(1, key)
        return ObservableQueryFactory(10, relationDao, query) as DataSource.Factory<Int, TimelineItemWithAttachment>
    }

    /** The newest stored item (by creation time); throws when none is stored. */
    suspend fun getLatestTimelineItem(): TimelineItem =
        read("SELECT * FROM timelineItems ORDER BY created DESC LIMIT 1").first().timelineItem

    /** How many items of the timeline [key] are stored: the offset of its next page. */
    suspend fun countItems(key: String): Int = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM timelineItems WHERE timelineSenderId = ?").use {
            it.bindText(1, key)
            if (it.step()) it.getLong(0).toInt() else 0
        }
    }

    suspend fun fetchItem(id: String): TimelineItemWithAttachment? =
        read("SELECT * FROM timelineItems WHERE id = ? LIMIT 1", id).firstOrNull()

    private suspend fun read(sql: String, vararg args: String): List<TimelineItemWithAttachment> =
        performSuspending(database, true, false) { connection -> readRows(connection, sql, *args) }

    private fun readRows(connection: SQLiteConnection, sql: String, vararg args: String): List<TimelineItemWithAttachment> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
        val reader = TimelineRowReader(query, relationDao, connection, database, arrayOf("attachment", "permissions", "timelineItems"), 3)
        return database.query(query).use { reader.mapRows(CursorStatement(it)) }.filterIsInstance<TimelineItemWithAttachment>()
    }

    private suspend fun write(sql: String, vararg args: Any?) {
        performSuspending(database, false, true) { connection -> execute(connection, sql, *args) }
    }

    private fun execute(connection: SQLiteConnection, sql: String, vararg args: Any?) {
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg ->
                when (arg) {
                    null -> statement.bindNull(index + 1)
                    is Long -> statement.bindLong(index + 1, arg)
                    else -> statement.bindText(index + 1, arg.toString())
                }
            }
            statement.step()
        }
    }
}
