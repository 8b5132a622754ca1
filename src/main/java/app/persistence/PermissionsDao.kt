package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.model2.Permissions2

/**
 * Room-style DAO for Permissions2. Every write runs through performBlocking with the same flags,
 * so each call runs as one write transaction on a connection the database lends out.
 */
class PermissionsDao(val __db: RoomDatabase) : ListState<Permissions2>() {

    val __insertAdapterOfPermissions2 = EntityInsertAdapter(10)

    val __updateAdapterOfPermissions2 = EntityBindingAdapter(12)

    override fun insertAndGetId(item: Permissions2): Long {
        // The new row id comes from the insert adapter inside the same transaction.
        return performBlocking(__db, false, true) { connection ->
            __insertAdapterOfPermissions2.insertAndReturnId(connection, item)
        }
    }

    override fun insertAllAndGetIds(items: List<Permissions2>): List<Long> {
        // The whole list is inserted in one transaction, so either all rows are inserted or
        // none are.
        return performBlocking(__db, false, true) { connection ->
            __insertAdapterOfPermissions2.insertAndReturnIdsList(connection, items)
        }
    }

    override fun update(item: Permissions2) {
        performBlocking(__db, false, true) { connection ->
            __updateAdapterOfPermissions2.handle(connection, item)
        }
    }

    override fun updateAll(item: ArrayList<Permissions2>) {
        // Mode 5 updates the whole list in one transaction.
        performBlocking(__db, false, true) { connection ->
            __updateAdapterOfPermissions2.handleMultiple(connection, item)
        }
    }

    override fun upsert(item: Permissions2): Permissions2 {
        // Runs the base upsert inside a write transaction and hands the item back
        return performBlocking(__db, false, true) { _ ->
            super.upsert(item)
            // Returns the same instance passed in, not a row read back from the table.
            item
        }
    }
}
