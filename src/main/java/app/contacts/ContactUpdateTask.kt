/*
 * Updates status, updatedId and active of the contact row with the given id on a caller's
 * connection; null strings bind as SQL NULL.
 */
package app.contacts

import androidx.sqlite.SQLiteConnection

/** Sets a stored contact's status, updatedId and active flag; status comes first, as ContactDao.upsertContact passes it. */
class ContactUpdateTask(val status: String?, val id: String?, val updatedId: String?, val active: Boolean) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE contact SET status = ?, updatedId = ?, active = ? WHERE id = ?")
        try {
            // Placeholder indices follow the SQL text, starting at 1.
            if (status == null) statement.bindNull(1) else statement.bindText(1, status)
            if (updatedId == null) statement.bindNull(2) else statement.bindText(2, updatedId)
            // Stored as 1 or 0, since SQLite has no boolean.
            statement.bindLong(3, if (active) 1L else 0L)
            if (id == null) statement.bindNull(4) else statement.bindText(4, id)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
