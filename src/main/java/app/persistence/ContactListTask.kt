package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Contact

/** ContactDao's list writes: mode 0 updates the rows, any other mode runs the inherited loadAll and returns the list. */
class ContactListTask(val owner: ContactDao, val items: ArrayList<Contact>, val mode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (mode == 0) {
            owner.__deletionAdapterOfContact.handleMultiple(connection, items)
            return Unit
        }
        ContactDao.deleteInTransaction(owner, items, connection)
        return items
    }
}
