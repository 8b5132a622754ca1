/*
 * Stores NewColleague rows in the Room database. Every write runs through performBlocking as a
 * writable transaction: single rows go through the insert and binding adapters, and lists through
 * DaoOperation case 28 or handleMultiple. upsertAll hands an ArrayList copy to the inherited
 * upsertAll.
 */
package app.persistence

import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.NewColleague
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class NewColleagueDao(__db: RoomDatabase) : BaseDao<NewColleague>() {

    val converters = JsonConverter()

    val database: RoomDatabase = __db

    val insertAdapter = EntityInsertAdapter(9)

    val updateAdapter = EntityBindingAdapter(11)

    /**
     * Runs BaseDao's upsertAll inside the transaction that upsertAll opened.
     */
    fun insertAllTransaction(items: ArrayList<NewColleague>, connection: SQLiteConnection) {
        super.upsertAll(items)
    }

    override fun insert(item: NewColleague): Long {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }
    }

    override fun insertAll(items: List<NewColleague>): List<Long> {
        // The operation's result comes back untyped and is cast to the inserted row ids.
        return performBlocking(database, false, true, DaoOperation(28, this, items)) as List<Long>
    }

    override fun update(item: NewColleague) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handle(connection, item)
        }
    }

    override fun updateAll(item: ArrayList<NewColleague>) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, item)
        }
    }

    /**
     * Callers may pass any List type; the items are copied into an ArrayList.
     */
    override fun upsertAll(items: List<NewColleague>): List<NewColleague> {
        return performBlocking(database, false, true) { connection ->
            insertAllTransaction(ArrayList(items), connection)
            // Answers the list as it was passed in, not what the inherited upsertAll returned.
            items
        }
    }
}
