package app.persistence

import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.SavedBookMarkItem
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * DAO of bookmarkItems in CoyoMemoryDatabase: the saved bookmarks, paged through
 * ObservableQueryFactory type 0 (CursorRowMapper kind 0, which decodes with [converters]). Single
 * writes go through PageWriteFunction, list writes through ListTransactionFunction.
 */
class BookmarkDao(__db: RoomDatabase) : BaseDao<SavedBookMarkItem>() {

    val database: RoomDatabase = __db

    val converters = JsonConverter()

    val insertAdapter = MultiEntityInsertionAdapter(this, 3)

    val updateAdapter = RoomUpdateAdapter(this, 3)

    override fun insert(item: SavedBookMarkItem): Long {
        return (performBlocking(database, false, true, PageWriteFunction(this, item, 1)) as Number).toLong()
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAll(items: List<SavedBookMarkItem>): List<Long> {
        return performBlocking(database, false, true, ListTransactionFunction(this, items, 0)) as List<Long>
    }

    override fun update(item: SavedBookMarkItem) {
        performBlocking(database, false, true, PageWriteFunction(this, item, 0))
    }

    override fun updateAll(item: ArrayList<SavedBookMarkItem>) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, item)
        }
    }

    /** Inserts the bookmarks, or updates those already stored, in one transaction. */
    @Suppress("UNCHECKED_CAST")
    fun saveAll(items: List<SavedBookMarkItem>): List<SavedBookMarkItem> {
        return performBlocking(database, false, true, ListTransactionFunction(this, items, 1)) as List<SavedBookMarkItem>
    }

    private fun superUpsertAll(items: List<SavedBookMarkItem>): List<SavedBookMarkItem> = super.upsertAll(items)

    companion object {
        // Runs the inherited upsertAll inside the transaction opened by saveAll; the connection is
        // that transaction's.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun upsertItems(dao: BookmarkDao, items: List<Any>, connection: SQLiteConnection) {
            dao.superUpsertAll(items as List<SavedBookMarkItem>)
        }
    }
}
