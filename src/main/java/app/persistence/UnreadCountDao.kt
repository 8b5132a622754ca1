package app.persistence

import app.dao.BaseDao
import app.model2.UnreadMessageCount
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import io.reactivex.Observable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable

/**
 * DAO of unread_message_count in CoyoDatabase: per channel and contact, how many messages are not
 * read yet. Marking a channel read deletes its rows (DatabaseQuery case 15); the total of a contact
 * is DatabaseQuery case 14.
 */
class UnreadCountDao(__db: RoomDatabase) : BaseDao<UnreadMessageCount>() {

    val database: RoomDatabase = __db

    val insertAdapter = EntityInsertAdapter(15)

    /** Updates a stored count by channelId and contactId (DatabaseTask kind 18). */
    val deleteAdapter = EntityBindingAdapter(17)

    override fun insert(item: UnreadMessageCount): Long {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAll(items: List<UnreadMessageCount>): List<Long> {
        return performBlocking(database, false, true, DatabaseTask(17, this, items)) as List<Long>
    }

    override fun update(item: UnreadMessageCount) {
        performBlocking(database, false, true) { connection ->
            deleteAdapter.handle(connection, item)
        }
    }

    override fun updateAll(item: ArrayList<UnreadMessageCount>) {
        performBlocking(database, false, true, DatabaseTask(18, this, item))
    }

    /**
     * Emits the count of channelId for contactId, again whenever unread_message_count changes; no
     * row, no emission.
     */
    fun observeUnreadCount(channelId: String, contactId: String): Observable<UnreadMessageCount> =
        createFlow(database, false, arrayOf("unread_message_count")) { connection ->
            val statement = connection.prepare("SELECT * FROM unread_message_count WHERE channelId = ? AND contactId = ?")
            try {
                statement.bindText(1, channelId)
                statement.bindText(2, contactId)
                val columnChannelId = getColumnIndexOrThrow(statement, "channelId")
                val columnContactId = getColumnIndexOrThrow(statement, "contactId")
                val columnCount = getColumnIndexOrThrow(statement, "count")
                if (statement.step()) {
                    UnreadMessageCount(
                        statement.getLong(columnCount).toInt(),
                        statement.getText(columnChannelId),
                        statement.getText(columnContactId)
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }.filterNotNull().asObservable(database.queryExecutor.asCoroutineDispatcher())
}
