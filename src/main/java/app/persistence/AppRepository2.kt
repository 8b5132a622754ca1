/*
 * Adapts a RoomDatabase to the ListState insert API. Each insert method runs a single write
 * through a blocking Room connection and casts whatever the operation returns.
 */
package app.persistence

import app.dao.DaoOperation
import app.lists.ListState
import app.transactions.ItemsOperation
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

// The item type is Nothing, so the single-item methods can never receive a value.
class AppRepository2(@JvmField val database: RoomDatabase) : ListState<Nothing>() {
    @JvmField
    val attachmentUploadInsertAdapter = EntityBindingAdapter(1)

    @JvmField
    val attachmentDownloadInsertAdapter = EntityInsertAdapter(0)


    override fun insert(item: Nothing) {
        // performBlocking runs with isReadOnly false and inTransaction true, so each call gets a
        // writable connection inside a transaction.
        performBlocking(database, false, true, DaoOperation(this, 13))
    }

    override fun insertAndReturnId(item: Nothing): Long {
        // The operation's result is read as any Number and widened to Long.
        return (performBlocking(database, false, true, DaoOperation(this, 14)) as Number).toLong()
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAndReturnIds(items: List<Nothing>): List<Long> {
        return performBlocking(database, false, true, ItemsOperation(20, this, items)) as List<Long>
    }

    override fun insertAll(items: ArrayList<Nothing>) {
        performBlocking(database, false, true, ItemsOperation(21, this, items))
    }
}
