/*
 * Creates a new paging DataSource each time create() is called, with type choosing the DAO owner,
 * the query form and the table names. Cases 0 to 10 cast owner to a specific DAO and query to a
 * RoomSQLiteQuery or SupportSQLiteQuery. A type that does not match the objects passed in
 * therefore fails with ClassCastException when create() runs, not at construction. The default
 * case instead wraps another factory and maps its pages.
 */
package app.persistence

import androidx.arch.core.util.Function
import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery

// Builds the paged data source picked by type; the default case maps the pages of another factory
class ObservableQueryFactory(
    val type: Int,
    val owner: Any,
    val query: Any?
) : DataSource.Factory<Any, Any>() {
    /**
     * Every branch ends in an unchecked generic cast to DataSource<Any, Any>, which cannot be
     * verified at runtime, so an element type mismatch surfaces only where the items are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(): DataSource<Any, Any> {
        when (type) {
            0 -> {
                val dao = owner as BookmarkDao
                // Each branch hands its mapper the table names it works over. Cases 1 and 2 share
                // ChannelRowMapper but differ in their tables and query type.
                var list = arrayOf("bookmarkItems")
                return CursorRowMapper(query as RoomSQLiteQuery, dao, dao.database, list, 0) as DataSource<Any, Any>
            }
            1 -> {
                val dao = owner as ChannelDao
                var array = arrayOf("channel", "channel_contact", "contact")
                return ChannelRowMapper(query as RoomSQLiteQuery, dao, dao.db, array) as DataSource<Any, Any>
            }
            2 -> {
                val dao = owner as ChannelDao
                var array2 = arrayOf("channel", "channel_contact", "unread_message_count", "channel_pin")
                return ChannelRowMapper(query as SupportSQLiteQuery, dao, dao.db, array2) as DataSource<Any, Any>
            }
            3 -> {
                val dao = owner as ContactDao3
                var array3 = arrayOf("contact")
                return CursorRowMapper(query as SupportSQLiteQuery, dao, dao.database, array3, 1) as DataSource<Any, Any>
            }
            4 -> {
                val dao = owner as FileDetailsDao
                var array4 = arrayOf("file_details")
                return CursorRowMapper(query as RoomSQLiteQuery, dao, dao.database, array4, 2, false) as DataSource<Any, Any>
            }
            5 -> {
                val dao = owner as LikesDao
                var array5 = arrayOf("likesEntity")
                return CursorRowMapper(query as RoomSQLiteQuery, dao, dao.__db, array5, 3, false) as DataSource<Any, Any>
            }
            6 -> {
                val dao = owner as MessageDao
                var array6 = arrayOf("message", "attachment")
                return CursorRowMapper(query as SupportSQLiteQuery, dao, dao.__db, array6, 4) as DataSource<Any, Any>
            }
            7 -> {
                val dao = owner as NewColleagueDao
                var array7 = arrayOf("newColleagues", "contact")
                return CursorRowMapper(query as RoomSQLiteQuery, dao, dao.database, array7, 5, false) as DataSource<Any, Any>
            }
            8 -> {
                val dao = owner as NotificationDao
                var array8 = arrayOf("notification")
                return CursorRowMapper(query as RoomSQLiteQuery, dao, dao.database, array8, 6) as DataSource<Any, Any>
            }
            9 -> {
                val dao = owner as PageDao
                var array9 = arrayOf("page")
                return CursorRowMapper(query as RoomSQLiteQuery, dao, dao.database, array9, 7, false) as DataSource<Any, Any>
            }
            10 -> {
                var dao = owner as TimelineItemRelationDao
                // Only this case builds its own connection, by wrapping the open helper's writable
                // database in a SupportSQLiteConnection. That connection goes to TimelineRowReader
                // alongside the database.
                var writable = dao.database.openHelper.writableDatabase
                var connection = SupportSQLiteConnection(writable)
                var array10 = arrayOf<String?>("attachment", "permissions", "timelineItems")
                return TimelineRowReader(query as RoomSQLiteQuery, dao, connection, dao.database, array10, 3) as DataSource<Any, Any>
            }
            else -> {
                // Here owner must be another DataSource.Factory and query a Function applied to
                // each loaded page, so the new source yields the mapped lists of whatever that
                // factory creates.
                return (owner as DataSource.Factory<Any, Any>).create().mapByPage(query as Function<List<Any>, List<Any>>)
            }
        }
    }
}
