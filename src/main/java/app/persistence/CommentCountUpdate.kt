/*
 * Writes a new comment count to one row in one of four tables, as a callable run against an open
 * SQLite connection. mode picks the table, and each branch prepares a fixed UPDATE, binds the
 * count and id, steps once and closes the statement.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

/** Sets the comment count of the row with [id]; [mode] selects the table. */
internal class CommentCountUpdate(
    private val commentCount: Int,
    private val id: String?,
    private val mode: Int, // 0 = file_details, 1 = news, 2 = timelineItems, else wiki_articles
) : (SQLiteConnection) -> Any? {
    /**
     * Mode 0 targets file_details, 1 news and 2 timelineItems; any other value, negative ones
     * included, targets wiki_articles. Every branch returns Unit.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> {
            val statement = connection.prepare("UPDATE file_details SET commentCount = ? WHERE id = ?")
            try {
                statement.bindLong(1, commentCount.toLong())
                // A null id throws NullPointerException here, after prepare but before step. The
                // finally block still closes the statement.
                statement.bindText(2, id!!)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        1 -> {
            val statement = connection.prepare("UPDATE news SET commentCount = ? WHERE id = ?")
            try {
                statement.bindLong(1, commentCount.toLong())
                statement.bindText(2, id!!)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        2 -> {
            val statement = connection.prepare("UPDATE timelineItems SET commentCount = ? WHERE id = ?")
            try {
                statement.bindLong(1, commentCount.toLong())
                statement.bindText(2, id!!)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> {
            val statement = connection.prepare("UPDATE wiki_articles SET commentCount = ? WHERE id = ?")
            try {
                statement.bindLong(1, commentCount.toLong())
                // Only this branch accepts a null id. It binds SQL NULL, and since id = NULL is
                // never true in SQLite, the update then changes no row.
                if (id == null) statement.bindNull(2) else statement.bindText(2, id)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}
