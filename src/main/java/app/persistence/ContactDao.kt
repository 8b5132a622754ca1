/*
 * Persists Contact rows through Room by handing small task objects to performBlocking, always with
 * a writable transaction, and casting their Any? result to the type each method declares. Each
 * task's integer code selects its operation, so ContactTask and ContactListTask serve several
 * methods. upsertContact does the same through performSuspending, so a coroutine can call it
 * without blocking its thread.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.contacts.ContactUpdateTask
import app.data.BaseDao
import app.model2.Contact

public class ContactDao(val __db: RoomDatabase) : BaseDao<Contact>() {
        val __insertionAdapterOfContact: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(this, 7)

        val __deletionAdapterOfContact: RoomUpdateAdapter = RoomUpdateAdapter(this, 7)

        override fun insertAndReturnId(item: Contact): Long {
          // The task's result comes back as Any?, so it is cast to Number before toLong; a
          // non-numeric result would throw ClassCastException.
          return (performBlocking(__db, false, true, ContactTask(this, item, 0)) as Number).toLong()
        }

        override fun insertAll(items: List<Contact>): List<Long> {
          // The cast to List<Long> is unchecked for its element type, so a wrong element type
          // would only surface when an element is read.
          return performBlocking(__db, false, true, BatchOperation(9, this, items)) as List<Long>
        }

        override fun delete(item: Contact) {
          performBlocking(__db, false, true, ContactTask(this, item, 1))
        }

        override fun deleteAll(item: ArrayList<Contact>) {
          performBlocking(__db, false, true, ContactListTask(this, item, 0))
        }

        override fun loadAll(items: List<Contact>): List<Contact> {
          // The list is copied into an ArrayList, so any List implementation is accepted.
          return performBlocking(__db, false, true, ContactListTask(this, ArrayList<Contact>(items), 1)) as List<Contact>
        }

        suspend fun upsertContact(
                id: String?,
                updatedId: String?,
                status: String?,
                active: Boolean
        ) {
          // Arguments reach ContactUpdateTask in the order status, id, updatedId, active, which
          // differs from this method's parameter order.
          performSuspending(__db, false, true, ContactUpdateTask(status, id, updatedId, active))
        }

        private fun superLoadAll(items: List<Contact>): List<Contact> {
          return super.loadAll(items)
        }

        companion object {
          // Runs the inherited loadAll for the transactional block; the connection itself is not used.
          @JvmStatic
          fun deleteInTransaction(_dao2: ContactDao, items: ArrayList<Contact>, connection: SQLiteConnection) {
            _dao2.superLoadAll(items)
          }
        }
}
