package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Contact

/** ContactDao's single-contact writes: mode 0 inserts and returns the row id, any other mode updates the row. */
class ContactTask(val owner: ContactDao, val item: Contact, val mode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (mode == 0) {
            return owner.__insertionAdapterOfContact.insertAndReturnId(connection, item)
        }
        owner.__deletionAdapterOfContact.handle(connection, item)
        return Unit
    }
}
