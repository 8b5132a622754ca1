/*
 * Persists ChannelContact rows through Room. Each public operation runs its adapter call inside
 * performBlocking with a writable transaction (read-only false, transaction true). Inserts go
 * through the insertion adapter and return row ids, and deletes go through the binding adapter.
 * save routes back to BaseDao's save through the companion helper, so the inherited logic runs
 * inside that same transaction block.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.data.BaseDao
import app.model2.ChannelContact

class ChannelItemDao(val __db: RoomDatabase) : BaseDao<ChannelContact>() {
        val __insertionAdapterOfChannelContact: EntityInsertAdapter =
                EntityInsertAdapter(2)

        val __deletionAdapterOfChannelContact: EntityBindingAdapter =
                EntityBindingAdapter(4)

        override fun insertAndReturnId(item: ChannelContact): Long {
          return performBlocking(__db, false, true) { connection ->
            __insertionAdapterOfChannelContact.insertAndReturnId(connection, item)
          }
        }

        override fun insertAll(items: List<ChannelContact>): List<Long> {
          return performBlocking(__db, false, true) { connection ->
            __insertionAdapterOfChannelContact.insertAndReturnIdsList(connection, items)
          }
        }

        override fun delete(item: ChannelContact) {
          performBlocking(__db, false, true) { connection ->
            __deletionAdapterOfChannelContact.handle(connection, item)
          }
        }

        /**
         * All items are deleted inside one transaction, so an exception partway through rolls back
         * the whole batch.
         */
        override fun deleteAll(item: ArrayList<ChannelContact>) {
          performBlocking(__db, false, true) { connection ->
            __deletionAdapterOfChannelContact.handleMultiple(connection, item)
          }
        }

        /**
         * The inherited save runs inside the transaction and the contact passed in is returned.
         */
        override fun save(item: ChannelContact): ChannelContact {
          return performBlocking(__db, false, true) { connection ->
            insertInTransaction(this, item, connection)
            item
          }
        }

        /**
         * This private bridge lets the static companion helper reach super.save, which a companion
         * object cannot call directly.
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
