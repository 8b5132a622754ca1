/*
 * Writes ChannelPinned rows through Room. Each write method hands a task to performBlocking, which
 * runs it on a writable connection inside a transaction and returns the task's result. Single-item
 * writes go through FeedInsertTask, where the mode picks the path: 1 inserts, 0 updates and 2
 * upserts. List writes go through DaoOperation with codes 1 and 2.
 */
package app.persistence

import app.model2.ChannelPinned
import app.dao.BaseDao
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class ChannelPinnedDao(
    val database: RoomDatabase
) : BaseDao<ChannelPinned>() {

    /**
     * The adapter codes 4 and 6 differ, as in TimeTrackingDao.
     */
    val insertAdapter = EntityInsertAdapter(4)
    val upsertAdapter = EntityBindingAdapter(6)

    /** Stores the pin state of a channel (1 pinned, 0 not), replacing the stored one. */
    fun upsertPin(pin: ChannelPinned) {
        // Goes through the overriding upsert below, so the write runs in its own transaction and
        // the returned entity is dropped.
        upsert(pin)
    }

    // Runs the base upsert inside the transaction opened by upsert()
    fun upsertWithConnection(item: ChannelPinned, connection: SQLiteConnection) {
        super.upsert(item)
    }

    override fun insert(item: ChannelPinned): Long {
        return (performBlocking(
            database,
            false,
            true,
            FeedInsertTask(this, item, 1)
        ) as Number).toLong()
    }

    override fun insertAll(items: List<ChannelPinned>): List<Long> {
        return performBlocking(
            database,
            false,
            true,
            DaoOperation(1, this, items)
        ) as List<Long>
    }

    override fun update(item: ChannelPinned) {
        performBlocking(
            database,
            false,
            true,
            FeedInsertTask(this, item, 0)
        )
    }

    override fun updateAll(item: ArrayList<ChannelPinned>) {
        performBlocking(
            database,
            false,
            true,
            DaoOperation(2, this, item)
        )
    }

    /**
     * Mode 2 makes FeedInsertTask hand back the same entity it was given, which this cast then
     * returns.
     */
    override fun upsert(item: ChannelPinned): ChannelPinned {
        return performBlocking(
            database,
            false,
            true,
            FeedInsertTask(this, item, 2)
        ) as ChannelPinned
    }

}
