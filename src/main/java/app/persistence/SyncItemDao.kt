/*
 * Reads and writes Event rows and their EventRemoteKey page keys in the Room database. Every call
 * goes through Room's performBlocking. The read is read-only without a transaction, while each
 * write is writable inside one transaction, so a multi-row write commits or rolls back as a whole.
 * The statements themselves run in helper objects that receive this DAO, and a number argument
 * tells each helper which operation to perform.
 */
package app.persistence

import app.dao.ListState
import app.json.JsonConverter
import app.model2.Event
import app.model2.EventRemoteKey
import app.search.DbQueryRunner
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

class SyncItemDao(val database: RoomDatabase) : ListState<Event>(), RowAdapterOwner, InsertAdapterOwner {
    override val converters: JsonConverter
    override val insertAdapter: MultiEntityInsertionAdapter
    val deleteAdapter: EntityInsertAdapter
    val updateAdapter: RoomUpdateAdapter

    init {
        this.converters = JsonConverter()
        this.insertAdapter = MultiEntityInsertionAdapter(this, 9)
        this.deleteAdapter = EntityInsertAdapter(5)
        this.updateAdapter = RoomUpdateAdapter(this, 9)
    }

    /**
     * The lookup itself happens in DbQueryRunner, and the result is cast to a non-null
     * EventRemoteKey.
     */
    fun findById(id: String): EventRemoteKey {
        return performBlocking(
            database,
            true,
            false,
            DbQueryRunner(id, 20) as Function1<SQLiteConnection, EventRemoteKey>
        )
    }

    override fun insert(item: Event) {
        performBlocking(
            database,
            false,
            true,
            TransactionInvoker(this, item, 0) as Function1<SQLiteConnection, Any?>
        )
    }

    override fun insertAll(item: ArrayList<Event>) {
        performBlocking(
            database,
            false,
            true,
            RemoteKeysWriter(
                this,
                item,
                0
            ) as Function1<SQLiteConnection, Any?>
        )
    }

    /** Stores the event lists' page keys (INSERT OR REPLACE: a list's key replaces the one stored before). */
    fun insertAll(keys: List<EventRemoteKey>) {
        // Copies keys into an ArrayList for RemoteKeysWriter. The 1 here, against 0 in the Event
        // insertAll, is what separates the two calls.
        performBlocking(database, false, true, RemoteKeysWriter(this, ArrayList(keys), 1))
    }

    override fun insertAndReturnIds(items: List<Event>): List<Long> {
        return performBlocking(
            database,
            false,
            true,
            DaoOperation(
                9,
                this,
                items
            ) as Function1<SQLiteConnection, Any?>
        ) as List<Long>
    }

    /**
     * Uses the same helper as insert but with 1, and the returned Number is widened to Long.
     */
    override fun insertAndReturnId(item: Event): Long {
        return (performBlocking(
            database,
            false,
            true,
            TransactionInvoker(this, item, 1) as Function1<SQLiteConnection, Any?>
        ) as Number).toLong()
    }
}
