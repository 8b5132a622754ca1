package app.persistence

import app.base.ListState
import app.ipc.ObserverHolder
import app.json.JsonConverter
import app.model2.Event
import app.search.DbQueryRunner
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * DAO for Event rows. Single-item writes go through WikiArticleTransaction in modes 0, 1 and 2,
 * and list writes through WikiArticleListTransaction.
 */
class EventDao(__db: RoomDatabase) : ListState<Event>(), RowAdapterOwner, UpdateAdapterOwner {

    val __db: RoomDatabase

    // Name the paging source's row loader reads the database under.
    val dispatcher: RoomDatabase get() = __db

    // Name the event list's cache clear reads the database under.
    val database: RoomDatabase get() = __db

    override val converters = JsonConverter()

    val __insertAdapterOfEvent = MultiEntityInsertionAdapter(this, 8)

    val __updateAdapterOfEvent = RoomUpdateAdapter(this, 8)

    // Name DaoOperation reads the update adapter under.
    override val updateAdapter get() = __updateAdapterOfEvent

    /**
     * Mode 1 yields the new row id as a Number.
     */
    override fun insertAndReturnId(item: Event): Long = (performBlocking(
        __db, false, true,
        WikiArticleTransaction(this, item, 1)
    ) as Number).toLong()

    override fun insertAndReturnIdsList(items: List<Event>): List<Long> = performBlocking(
        __db, false, true,
        WikiArticleListTransaction(this, items, 0)
    ) as List<Long>

    override fun insert(item: Event) {
        val block = WikiArticleTransaction(this, item, 0)
        performBlocking(__db, false, true, block)
    }

    /**
     * Bulk insert uses its own operation block, separate from the per-item modes.
     */
    override fun insertAll(item: ArrayList<Event>) {
        val block = DaoOperation(7, this, item)
        performBlocking(__db, false, true, block)
    }

    override fun upsertAndReturn(item: Event): Event = performBlocking(
        __db, false, true,
        WikiArticleTransaction(this, item, 2)
    ) as Event

    override fun upsertAllAndReturn(items: List<Event>): List<Event> = performBlocking(
        __db, false, true,
        WikiArticleListTransaction(this, items, 1)
    ) as List<Event>

    /**
     * Rows are ordered by startDate, so page offsets stay stable only while that ordering holds.
     * The source invalidates when the event table changes.
     */
    fun pagingByStatus(status: String): EventPagingSource {
        val query = ObserverHolder(
            "SELECT * FROM event WHERE status = ?  order by startDate",
            DbQueryRunner(status, 19))
        return EventPagingSource(
            query, this, __db, arrayOf("event"), 1)
    }

    /**
     * Every stored event by start date (the event list's "all" tab); the paging source's query mode 0.
     */
    fun pagingAll(): EventPagingSource {
        val query = ObserverHolder("SELECT * FROM event order by startDate") { Unit }
        return EventPagingSource(query, this, __db, arrayOf("event"), 0)
    }

    private fun superUpsertAllAndReturn(items: List<Event>): List<Event> =
        super.upsertAllAndReturn(items)

    private fun superUpsertAndReturn(item: Event): Event = super.upsertAndReturn(item)

    /**
     * The backing field must be set here, before any method reads __db.
     */
    init {
        this.__db = __db
    }

    // Called from the transaction blocks to run the inherited implementation.
    companion object {
        @JvmStatic
        fun runUpsertAllAndReturn(dao: EventDao, items: List<Event>, connection: SQLiteConnection) {
            dao.superUpsertAllAndReturn(items)
        }

        @JvmStatic
        fun runUpsertAndReturn(dao: EventDao, event: Event, connection: SQLiteConnection) {
            dao.superUpsertAndReturn(event)
        }
    }
}
