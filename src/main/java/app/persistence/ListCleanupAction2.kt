package app.persistence

import app.model2.Contact
import androidx.sqlite.SQLiteConnection

/**
 * Runs a list operation of [ContactDao3] on a connection: kind 0 passes [items]
 * to the insertion adapter, any other kind writes them in a transaction and returns them.
 */
internal class ListCleanupAction2(private val owner: ContactDao3, private val items: List<Contact>, private val kind: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(storageConnection: SQLiteConnection): Any? = when (kind) {
        // Returns the row ids from the insertion adapter, one for each contact in list order.
        0 -> owner.insertAdapter.insertAndReturnIdsList(storageConnection, items)
        else -> {
        // This path returns the same list that was passed in, so callers get the input objects
        // back and not ids or reread rows.
        ContactDao3.writeContactsInTransaction(owner, items, storageConnection)
        items
    }
    }
}
