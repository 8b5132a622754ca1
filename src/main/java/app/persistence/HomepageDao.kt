package app.persistence

import app.dao.BaseDao
import app.model2.Homepage
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

/**
 * DAO of homepage in CoyoMemoryDatabase: the landing pages of the app, stored by
 * LandingPagesLoader and read by HomepageRepository. Single writes go through ChannelWriteTask,
 * list writes through ChannelConverterTask and DaoOperation case 15.
 */
class HomepageDao(__db: RoomDatabase) : BaseDao<Homepage>() {

    val database: RoomDatabase = __db

    val insertAdapter = EntityInsertAdapter(6)

    val updateAdapter = EntityBindingAdapter(8)

    override fun insert(item: Homepage): Long {
        return (performBlocking(database, false, true, ChannelWriteTask(this, item, 1)) as Number).toLong()
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAll(items: List<Homepage>): List<Long> {
        return performBlocking(database, false, true, DaoOperation(15, this, items)) as List<Long>
    }

    override fun update(item: Homepage) {
        performBlocking(database, false, true, ChannelWriteTask(this, item, 0))
    }

    override fun updateAll(item: ArrayList<Homepage>) {
        performBlocking(database, false, true, ChannelConverterTask(this, item, 0))
    }

    /** Inserts or updates every homepage in one transaction and returns the list. */
    @Suppress("UNCHECKED_CAST")
    fun upsertAllAndGet(items: List<Homepage>): List<Homepage> {
        return performBlocking(database, false, true, ChannelConverterTask(this, ArrayList(items), 1)) as List<Homepage>
    }

    private fun superUpsertAll(items: List<Homepage>): List<Homepage> = super.upsertAll(items)

    /** Every stored homepage, in table order. */
    suspend fun getAll(): List<Homepage> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM homepage").use { statement ->
            val columns = (0 until statement.getColumnCount()).associateBy { statement.getColumnName(it) }
            val list = ArrayList<Homepage>()
            while (statement.step()) {
                list.add(
                    Homepage(
                        statement.getText(columns.getValue("id")),
                        statement.getText(columns.getValue("name")),
                        statement.getText(columns.getValue("slug")),
                        statement.getText(columns.getValue("typeName")),
                        statement.getText(columns.getValue("visibility")),
                        statement.getText(columns.getValue("displayName")),
                    )
                )
            }
            list
        }
    }

    companion object {
        // Runs the inherited upsertAll inside the transaction opened by upsertAllAndGet; the
        // connection is that transaction's.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun insertWithConnection(dao: HomepageDao, items: ArrayList<Homepage>, connection: SQLiteConnection) {
            dao.superUpsertAll(items)
        }
    }
}
