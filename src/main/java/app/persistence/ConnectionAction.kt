/*
 * Runs one Contact write on a given connection, chosen by caseIndex: 0 inserts and returns the new
 * row id, 1 updates and returns Unit, and any other value upserts through ContactDao3 and returns
 * the contact.
 */
package app.persistence

import app.model2.Contact
import androidx.sqlite.SQLiteConnection

internal class ConnectionAction(
    private val dao: ContactDao3,
    private val value: Contact,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> return dao.insertAdapter.insertAndReturnId(connection, this.value)
            1 -> {
                dao.updateAdapter.handle(connection, this.value)
                return Unit
            }
            else -> {
                ContactDao3.upsertInTransaction(dao, this.value, connection)
                return this.value
            }
        }
    }
}
