package app.persistence

import androidx.room.util.performBlocking
import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.Widget
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase

class MessageDao4(__db: RoomDatabase) : BaseDao<Widget>() {

    val converters = JsonConverter()

    val database: RoomDatabase = __db

    val insertAdapter = MultiEntityInsertionAdapter(this, 24)

    val updateAdapter = RoomUpdateAdapter(this, 24)

    fun insertAllTransaction(items: List<Widget>, connection: SQLiteConnection) {
        super.upsertAll(items)
    }

    fun upsertTransaction(item: Widget, connection: SQLiteConnection) {
        super.upsert(item)
    }

    /**
     * ConnectionWriteFunction selects its action by the third argument: 1 inserts, 0 updates and 2
     * upserts, as used in this class.
     */
    override fun insert(item: Widget): Long {
        return (performBlocking(database, false, true, ConnectionWriteFunction(this, item, 1)) as Number).toLong()
    }

    /**
     * One id comes back per widget, in the same order as the input list.
     */
    override fun insertAll(items: List<Widget>): List<Long> {
        return performBlocking(database, false, true, BatchDaoCallable(this, items, 0)) as List<Long>
    }

    override fun update(item: Widget) {
        performBlocking(database, false, true, ConnectionWriteFunction(this, item, 0))
    }

    override fun updateAll(item: ArrayList<Widget>) {
        performBlocking(database, false, true, DatabaseTask(21, this, item))
    }

    override fun upsert(item: Widget): Widget {
        // The cast expects the upsert to return the widget itself.
        return performBlocking(database, false, true, ConnectionWriteFunction(this, item, 2)) as Widget
    }

    /**
     * Switch 1 of BatchDaoCallable returns the input list, not reloaded rows.
     */
    override fun upsertAll(items: List<Widget>): List<Widget> {
        return performBlocking(database, false, true, BatchDaoCallable(this, items, 1)) as List<Widget>
    }

    companion object {
        // Runs the inherited upsert for ConnectionWriteFunction, inside the transaction it runs in.
        fun upsertTransaction(dao: MessageDao4, item: Widget, connection: SQLiteConnection) {
            dao.upsertTransaction(item, connection)
        }
    }
}
