/*
 * Exposes ContactSummary rows through the ListState operations on the Room database, running each
 * write as a blocking call inside a writable transaction. Single-item writes and
 * insertAndReturnAll call insertAdapter or updateAdapter directly on the connection. The list
 * writes go through SenderListWriter, which calls back into updateAdapter or insertAllViaSuper.
 */
package app.persistence

import app.json.JsonConverter
import app.model2.ContactSummary
import app.teaser.ListState
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class SenderDao(
    val db: RoomDatabase
) : ListState<ContactSummary>() {

    val converters = JsonConverter()

    val insertAdapter = MultiEntityInsertionAdapter(this, 22)

    val updateAdapter = RoomUpdateAdapter(this, 22)

    // Runs the base implementation for SenderListWriter; the connection is not used.
    fun insertAllViaSuper(items: ArrayList<ContactSummary>, connection: SQLiteConnection) {
        super.upsertAndReturnAll(items)
    }

    override fun insertAndReturnId(item: ContactSummary): Long = performBlocking(db, false, true) {
        insertAdapter.insertAndReturnId(it, item)
    }

    /**
     * All items share one transaction. The returned ids are dropped, and the input items come back
     * in order.
     */
    override fun insertAndReturnAll(items: List<ContactSummary>) = performBlocking(db, false, true) {
        items.map { widget ->
            insertAdapter.insertAndReturnId(it, widget)
            widget
        }
    }

    override fun insert(item: ContactSummary) {
        performBlocking(db, false, true) {
            updateAdapter.handle(it, item)
        }
    }

    override fun insertAll(item: ArrayList<ContactSummary>) {
        // Mode 0 of SenderListWriter runs updateAdapter.writeAll on the connection and returns
        // Unit.
        performBlocking(db, false, true, SenderListWriter(this, item, 0))
    }

    /**
     * Mode 1 makes SenderListWriter call insertAllViaSuper and return the same list, which is cast
     * back to List<ContactSummary>.
     */
    override fun upsertAndReturnAll(items: List<ContactSummary>) =
        performBlocking(db, false, true, SenderListWriter(this, items as ArrayList<ContactSummary>, 1)) as List<ContactSummary>

}
