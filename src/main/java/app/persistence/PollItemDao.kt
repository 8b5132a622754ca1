/*
 * Persists Attachment rows through Room, running every operation as a task inside performBlocking
 * with a writable transaction. PollItemTask and PollItemListTask are built with code 0 by the
 * insert methods and with code 1 by delete and loadAll. deleteAll goes through a
 * PersistenceOperation with code 14. Both adapters are created with this DAO as their first
 * argument.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.json.JsonConverter
import app.model2.Attachment

class PollItemDao(val __db: RoomDatabase) : ComposeSectionViewModel<Attachment>(), RowAdapterOwner, DeleteAdapterOwner {
        /**
         * A JsonConverter created with each DAO instance, exposed through the overridden
         * converters property.
         */
        override val converters: JsonConverter = JsonConverter()

        val __insertionAdapterOfAttachment: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(this, 2)

        val __deletionAdapterOfAttachment: RoomUpdateAdapter = RoomUpdateAdapter(this, 2)

        // Name DaoOperation reads the delete adapter under.
        override val deleteAdapter get() = __deletionAdapterOfAttachment

        override fun insertAndReturnId(item: Attachment): Long {
          // The Any? result is cast to Number and widened to Long, while insertAll casts its
          // result to List<Long> without checking the elements.
          return (performBlocking(__db, false, true, PollItemTask(this, item, 0)) as Number).toLong()
        }

        override fun insertAll(items: List<Attachment>): List<Long> {
          return performBlocking(__db, false, true, PollItemListTask(this, items, 0)) as List<Long>
        }

        override fun delete(item: Attachment) {
          performBlocking(__db, false, true, PollItemTask(this, item, 1))
        }

        override fun deleteAll(item: ArrayList<Attachment>) {
          performBlocking(__db, false, true, PersistenceOperation(14, this, item))
        }

        override fun loadAll(items: List<Attachment>): List<Attachment> {
          return performBlocking(__db, false, true, PollItemListTask(this, items, 1)) as List<Attachment>
        }

        private fun superLoadAll(items: List<Attachment>): List<Attachment> {
          return super.loadAll(items)
        }

        companion object {
          // Runs the inherited loadAll for the transactional block; the connection itself is not used.
          @JvmStatic
          fun loadAllInTransaction(_dao2: PollItemDao, items: List<Attachment>, connection: SQLiteConnection) {
            _dao2.superLoadAll(items)
          }
        }

      }
