/*
 * Room data access for the notification table, built on ListState. Each write runs in a writable
 * transaction via performBlocking, either inline through a lambda or through callback objects such
 * as ListInvoker and DatabaseTask that receive the connection. Reads run read-only without a
 * transaction. The private superInsertAllAndReturn and its static forwarder let a callback reach
 * the inherited insertAllAndReturn from inside the transaction, without re-entering the override
 * that opens one.
 */
package app.persistence

import app.dao.ListState
import app.json.JsonConverter
import app.model2.Notification2
import androidx.paging.DataSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

class NotificationDao(val database: RoomDatabase) : ListState<Notification2>() {
    val converters: JsonConverter
    val insertAdapter: MultiEntityInsertionAdapter
    val updateAdapter: RoomUpdateAdapter

    init {
        this.converters = JsonConverter()
        this.insertAdapter = MultiEntityInsertionAdapter(this, 19)
        this.updateAdapter = RoomUpdateAdapter(this, 19)
    }

    override fun insert(item: Notification2) {
        // Writes the item through the update adapter, inside one writable transaction.
        performBlocking(database, false, true, { connection ->
            updateAdapter.handle(connection, item)
            Unit
        })
    }

    override fun insertAll(item: ArrayList<Notification2>) {
        // The casts to Function1<SQLiteConnection, Any?> adapt the callback objects, declared over
        // Any?, to the block type performBlocking expects.
        performBlocking(
            database, false, true,
            ListInvoker(this, item, 1) as Function1<SQLiteConnection, Any?>
        )
    }

    override fun insertAndReturn(item: Notification2): Notification2 {
        // Runs the inherited insertAndReturn inside the transaction and returns the same item
        // instance that was passed in, not the base call's result.
        return performBlocking(database, false, true, { _ ->
            super.insertAndReturn(item)
            item
        })
    }

    override fun insertAndReturnId(item: Notification2): Long {
        // The adapter's id is read as any Number and widened to Long.
        return (performBlocking(database, false, true, { connection ->
            val id = this.insertAdapter.insertAndReturnId(connection, item)
            id
        }) as Number).toLong()
    }

    override fun insertAndReturnIds(items: List<Notification2>): List<Long> {
        // The callback's result is cast unchecked to List<Long>, so its elements are not checked
        // until read.
        return performBlocking(
            database,
            false,
            true,
            DatabaseTask(
                2,
                this,
                items
            ) as Function1<SQLiteConnection, Any?>
        ) as List<Long>
    }

    /**
     * Any List implementation is accepted; it is copied into an ArrayList before the transaction
     * runs.
     */
    override fun insertAllAndReturn(items: List<Notification2>): List<Notification2> {
        return performBlocking(
            database,
            false,
            true,
            ListInvoker(
                this,
                ArrayList(items),
                0
            ) as Function1<SQLiteConnection, Any?>
        ) as List<Notification2>
    }

    /** The stored notifications, newest first, as a paged source that reloads when the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAllPaged(): DataSource.Factory<Int, Notification2> =
        ObservableQueryFactory(8, this, RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY created DESC", 0))
            as DataSource.Factory<Int, Notification2>

    /** How many notifications are stored. */
    fun countUnclicked(): Int = performBlocking(database, true, false, DatabaseStatementFunction(5)) as Int

    // Runs the inherited insertAllAndReturn for ListInvoker, inside the transaction
    // insertAllAndReturn opened; the connection is not used.
    private fun superInsertAllAndReturn(items: List<Notification2>): List<Notification2> =
        super.insertAllAndReturn(items)

    /** Deletes the stored notifications of [typeName] created after [createdAfter]. */
    fun deleteByType(createdAfter: Long, typeName: String) {
        // The created comparison is strict: with createdAfter 1000, a row created at 1001 is
        // deleted and one created at 1000 is kept.
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM notification WHERE typeName = ? AND created > ?")
            try {
                statement.bindText(1, typeName)
                statement.bindLong(2, createdAfter)
                statement.step()
            } finally {
                // Closing in finally releases the statement even if binding or the delete throws.
                statement.close()
            }
        }
    }

    /** Deletes the stored notifications of [typeName] on [targetId] created after [createdAfter]. */
    fun deleteByTarget(targetId: String, typeName: String, createdAfter: Long) {
        // A row is removed only when target, type and time all match, with the same strict bound
        // on created.
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM notification WHERE targetId = ? AND typeName = ? AND created > ?")
            try {
                statement.bindText(1, targetId)
                statement.bindText(2, typeName)
                statement.bindLong(3, createdAfter)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        @JvmStatic
        fun invokeSuperInsertAll(dao: NotificationDao, items: List<Notification2>, connection: SQLiteConnection) {
            // Lets code outside the class run the inherited insertAllAndReturn through the private
            // helper; the connection argument is not passed on.
            dao.superInsertAllAndReturn(items)
        }
    }
}
