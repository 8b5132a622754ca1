/*
 * Keeps page rows in Room. Each InsertUpdateDao write wraps a small function object, chosen by a
 * mode number, in performBlocking on a writable transaction and casts its Any? result back to the
 * declared type. Reads come out as a Flow that reruns PageByIdOrSlugQuery whenever the page table
 * changes. The subscription update runs as a suspending write with its own prepared statement.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.dao.InsertUpdateDao
import app.json.JsonConverter
import app.model2.Page

/**
 * Mapping code reads converters directly, so the JSON decoders used on page rows must stay
 * reachable through this property.
 */
class PageDao(__db: RoomDatabase) : InsertUpdateDao<Page>(), RowAdapterOwner {

    override val converters = JsonConverter()

    val converter: JsonConverter get() = converters

    val database: RoomDatabase = __db

    val insertAdapter = MultiEntityInsertionAdapter(this, 20)

    val updateAdapter = RoomUpdateAdapter(this, 20)

    // Runs the inherited upsertAll from within a write transaction.
    fun runSuperUpsertAll(items: List<Page>, connection: SQLiteConnection) {
        super.upsertAll(items)
    }

    // Runs the inherited updateAndReturn from within a write transaction.
    fun runSuperUpdateAndReturn(item: Page, connection: SQLiteConnection) {
        super.updateAndReturn(item)
    }

    override fun insertAndReturnId(item: Page): Long {
        val function = PageEntityWriteFunction(this, item, 0)
        // The function's result arrives as Any?; casting through Number lets the returned row id
        // be widened to Long whatever its integral type.
        return (performBlocking(database, false, true, function) as Number).toLong()
    }

    override fun insertAndReturnIdsList(items: List<Page>): List<Long> {
        val function = PageBatchFunction(3, this, items)
        return performBlocking(database, false, true, function) as List<Long>
    }

    override fun update(item: Page) {
        val function = PageEntityWriteFunction(this, item, 1)
        performBlocking(database, false, true, function)
    }

    override fun updateAll(item: ArrayList<Page>) {
        val function = PageListFunction(this, item, 0)
        performBlocking(database, false, true, function)
    }

    override fun updateAndReturn(item: Page): Page {
        val function = PageEntityWriteFunction(this, item, 2)
        return performBlocking(database, false, true, function) as Page
    }

    override fun upsertAll(items: List<Page>): List<Page> {
        val function = PageListFunction(this, items, 1)
        return performBlocking(database, false, true, function) as List<Page>
    }

    /**
     * Uses mode 0, so the key matches either id or slug; a new value follows each change to the
     * page table, and it is null while nothing matches.
     */
    fun observeByIdOrSlug(pageIdOrSlug: String): Flow<Page?> {
        val tables = arrayOf("page")
        val query = PageByIdOrSlugQuery(pageIdOrSlug, this, 0)
        return createFlow(database, false, tables, query) as Flow<Page?>
    }

    /** Stores the user's subscription state of page [id] and its subscriber count. */
    suspend fun updateSubscription(subscribed: Boolean, userSubscriptionsCount: Long, id: String) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("UPDATE page SET subscribed = ?, userSubscriptionsCount = ? WHERE id = ?")
            try {
                // Stored as 1 or 0, which the query's != 0 check reads back as the same Boolean.
                statement.bindLong(1, if (subscribed) 1L else 0L)
                statement.bindLong(2, userSubscriptionsCount)
                statement.bindText(3, id)
                // One step runs the UPDATE; an unknown id changes no row and raises no error.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
