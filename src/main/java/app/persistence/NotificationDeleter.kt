/*
 * Deletes notification rows that have the given typeName and a created value at or after
 * createdBefore, using the given connection.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection


class NotificationDeleter(val createdBefore: Long, val typeName: String) : (SQLiteConnection) -> Any? {
    override fun invoke(p1: SQLiteConnection): Any? {
        val sqliteStatement = p1.prepare("DELETE FROM notification WHERE typeName = ? AND created >= ?")
        try {
            sqliteStatement.bindText(1, typeName)
            sqliteStatement.bindLong(2, createdBefore)
            sqliteStatement.step()
            return Unit
        } finally {
            sqliteStatement.close()
        }
    }
}
