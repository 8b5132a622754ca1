package app.persistence

import app.dao.BaseDao
import app.model2.MessagesSyncMarker
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * DAO of messages_syncmarker in CoyoDatabase: the range of message updatedIds synced per channel.
 * Its callers know it as the sync-marker DAO; on sign-out and on a change of user all its rows are
 * dropped through deleteAll.
 */
class MessagesSyncMarkerDao(__db: RoomDatabase) : BaseDao<MessagesSyncMarker>() {

    val database: RoomDatabase = __db

    val insertAdapter = EntityInsertAdapter(8)

    /** Updates a stored marker by its channelId (DaoOperation case 26). */
    val deleteAdapter = EntityBindingAdapter(10)

    override fun insert(item: MessagesSyncMarker): Long {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAll(items: List<MessagesSyncMarker>): List<Long> {
        return performBlocking(database, false, true, DaoOperation(27, this, items)) as List<Long>
    }

    override fun update(item: MessagesSyncMarker) {
        performBlocking(database, false, true) { connection ->
            deleteAdapter.handle(connection, item)
        }
    }

    override fun updateAll(item: ArrayList<MessagesSyncMarker>) {
        performBlocking(database, false, true, DaoOperation(26, this, item))
    }

    /** Drops every marker; runs on the caller's connection, inside its transaction. */
    fun deleteAll(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM messages_syncmarker")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
