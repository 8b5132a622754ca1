package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.data.BaseDao
import app.model2.ChannelContact
import app.persistence.DaoOperation

/**
 * Writes run in blocking write transactions; save runs the inherited save the same way so its
 * reads and writes stay atomic.
 */
class ChannelItemDao(val __db: RoomDatabase) : BaseDao<ChannelContact>() {
        val __insertionAdapterOfChannelContact: EntityInsertAdapter =
                EntityInsertAdapter(2)

        val __deletionAdapterOfChannelContact: EntityBindingAdapter =
                EntityBindingAdapter(4)

        override fun insertAndReturnId(item: ChannelContact): Long {
          return (performBlocking(__db, false, true, ChannelContactTask(this, item, 0)) as Number).toLong()
        }

        override fun insertAll(items: List<ChannelContact>): List<Long> {
          return performBlocking(__db, false, true, DaoOperation(25, this, items)) as List<Long>
        }

        override fun delete(item: ChannelContact) {
          performBlocking(__db, false, true, ChannelContactTask(this, item, 2))
        }

        override fun deleteAll(item: ArrayList<ChannelContact>) {
          performBlocking(__db, false, true, DaoOperation(26, this, item))
        }

        /**
         * The saved contact is returned from the transactional task and cast back to
         * ChannelContact.
         */
        override fun save(item: ChannelContact): ChannelContact {
          return performBlocking(__db, false, true, ChannelContactTask(this, item, 1)) as ChannelContact
        }

        /**
         * Lets the static companion helper reach the inherited save.
         */
        private fun superSave(item: ChannelContact): ChannelContact {
          return super.save(item)
        }

        companion object {
          // Runs the inherited save for the transactional block; the connection itself is not used.
          @JvmStatic
          fun insertInTransaction(_dao2: ChannelItemDao, item: ChannelContact, connection: SQLiteConnection) {
            _dao2.superSave(item)
          }
        }
}
