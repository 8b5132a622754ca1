/*
 * Writes ChannelDraft rows through Room, running each public write with performBlocking as a
 * writable transaction on the given database. Single-item writes pass ChannelWriter a case index,
 * insertList goes through DaoOperation case 0, and insertAll calls the insert adapter directly;
 * blocking results arrive untyped and are cast to Long or ChannelDraft.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import base.BaseDao
import app.model2.ChannelDraft

public class ItemDao(
    __db: RoomDatabase,
) : BaseDao<ChannelDraft>() {
    public val database: RoomDatabase = __db

    public val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(3)

    public val updateAdapter: EntityBindingAdapter = EntityBindingAdapter(5)

    public override fun update(item: ChannelDraft) {
        performBlocking(database, false, true, ChannelWriter(this@ItemDao, item, 0))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun insertAll(items: List<ChannelDraft>): List<Long> {
        // Unlike the other writes, this passes a lambda straight to performBlocking and returns
        // the insert adapter's id list typed as List<Long>.
        val _result: List<Long> = performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, items)
        }
        return _result
    }

    public override fun insertList(item: ArrayList<ChannelDraft>) {
        performBlocking(database, false, true, DaoOperation(0, this@ItemDao, item))
    }

    public override fun insertAndGetId(item: ChannelDraft): Long = performBlocking(database, false, true, ChannelWriter(this@ItemDao, item, 1)) as Long

    public override fun insertAndReturn(item: ChannelDraft): ChannelDraft = performBlocking(database, false, true, ChannelWriter(this@ItemDao, item, 2)) as ChannelDraft

    /**
     * Exposes the inherited BaseDao insertAndReturn to the companion, which cannot call super on
     * an instance itself.
     */
    private fun superInsertAndReturn(item: ChannelDraft): ChannelDraft = super.insertAndReturn(item)

    public companion object {
        // Runs the inherited insertAndReturn inside the transaction opened by insertAndReturn
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        public fun insertAndReturnWithConnection(dao: ItemDao, item: ChannelDraft, _connection: SQLiteConnection) {
            dao.superInsertAndReturn(item)
        }
    }
}
