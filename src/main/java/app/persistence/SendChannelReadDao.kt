package app.persistence

import app.dao.BaseDao
import app.model2.SendChannelRead
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * DAO of send_channel_read in CoyoDatabase: the channel and contact pairs whose read state is still
 * to be sent to the server.
 */
class SendChannelReadDao(__db: RoomDatabase) : BaseDao<SendChannelRead>() {

    val database: RoomDatabase = __db

    val insertAdapter = EntityInsertAdapter(12)

    val updateAdapter = EntityBindingAdapter(14)

    override fun insert(item: SendChannelRead): Long {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }
    }

    override fun insertAll(items: List<SendChannelRead>): List<Long> {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, items)
        }
    }

    override fun update(item: SendChannelRead) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handle(connection, item)
        }
    }

    override fun updateAll(item: ArrayList<SendChannelRead>) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, item)
        }
    }
}
