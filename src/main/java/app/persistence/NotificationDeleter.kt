package app.persistence

import I4.a_2

class NotificationDeleter(val createdBefore: Long, val typeName: String) : (a_2) -> Any? {
    override fun invoke(p1: a_2): Any? {
        // The statement is closed in finally, so it is released even when binding or execution
        // throws.
        val sqliteStatement = p1.m0("DELETE FROM notification WHERE typeName = ? AND created >= ?")
        try {
            sqliteStatement.p(1, typeName)
            // Rows whose created value is at or above this bound are deleted, together with the
            // matching typeName.
            sqliteStatement.e(2, createdBefore)
            sqliteStatement.j0()
            return Unit
        } finally {
            sqliteStatement.close()
        }
    }
}
