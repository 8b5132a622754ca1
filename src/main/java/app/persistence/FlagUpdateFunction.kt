/*
 * Sets one boolean column on a single row identified by cid, with each choosing the table and
 * column from nine fixed UPDATE statements. Every branch prepares its statement on the passed
 * connection, binds the values, steps once and closes the statement in a finally block. The
 * statement is therefore released even when binding or stepping throws. The caller supplies the
 * connection, so any transaction around the update belongs to the caller.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

// Writes the flag as 0 or 1 into the column picked by each, for the row with id cid
class FlagUpdateFunction(
    val flag: Boolean,
    val cid: String,
    val each: Int
) : Function1<SQLiteConnection, Unit> {

    /**
     * This two-argument form fixes each at 5, which selects the news isContentTranslatable branch.
     */
    constructor(cid: String, flag: Boolean) : this(flag, cid, 5)

    override fun invoke(_connection: SQLiteConnection) {
        when (this.each) {
            0 -> {
                // SQLite has no boolean type, so true is bound as 1 and false as 0.
                var intArg = if (this.flag) 1 else 0
                val sqliteStmt2 = _connection.prepare("UPDATE bookmarkItems SET wasDeleted = ? WHERE idBookmark = ?")
                try {
                    sqliteStmt2.bindLong(1, intArg.toLong())
                    sqliteStmt2.bindText(2, this.cid)
                    // A single step runs the UPDATE; if no row has this id, nothing changes and no
                    // error is raised.
                    sqliteStmt2.step()
                } finally {
                    sqliteStmt2.close()
                }
            }
            1 -> {
                var intArg3 = if (this.flag) 1 else 0
                val executeAndFreeSqliteStatement = _connection.prepare("UPDATE comment SET isTranslationDisplayed = ? WHERE id = ?")
                try {
                    executeAndFreeSqliteStatement.bindLong(1, intArg3.toLong())
                    executeAndFreeSqliteStatement.bindText(2, this.cid)
                    executeAndFreeSqliteStatement.step()
                } finally {
                    executeAndFreeSqliteStatement.close()
                }
            }
            2 -> {
                var intArg5 = if (this.flag) 1 else 0
                val sqliteStmt = _connection.prepare("UPDATE contact set hasMessagingPermission = ? where id=?")
                try {
                    sqliteStmt.bindLong(1, intArg5.toLong())
                    sqliteStmt.bindText(2, this.cid)
                    sqliteStmt.step()
                } finally {
                    sqliteStmt.close()
                }
            }
            3 -> {
                var intArg7 = if (this.flag) 1 else 0
                // Cases 3, 4, 7 and the default all write a column named
                // subscribedForNotifications but in different tables, so only each decides which
                // table changes.
                val stmt = _connection.prepare("UPDATE file_details SET subscribedForNotifications = ? WHERE id = ?")
                try {
                    stmt.bindLong(1, intArg7.toLong())
                    stmt.bindText(2, this.cid)
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            4 -> {
                var intArg9 = if (this.flag) 1 else 0
                val stmt = _connection.prepare("UPDATE news SET subscribedForNotifications = ? WHERE id = ?")
                try {
                    stmt.bindLong(1, intArg9.toLong())
                    stmt.bindText(2, this.cid)
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
            5 -> {
                var intArg11 = if (this.flag) 1 else 0
                // Unlike the other branches, this one always sets the column to 1 and uses the
                // flag to filter on personalFeedItem. For flag false and cid "a", only the news
                // row with id "a" and personalFeedItem 0 is marked translatable.
                val sqliteStmt = _connection.prepare("UPDATE news SET isContentTranslatable = ? WHERE id = ? and personalFeedItem = ?")
                try {
                    sqliteStmt.bindLong(1, 1)
                    sqliteStmt.bindText(2, this.cid)
                    sqliteStmt.bindLong(3, intArg11.toLong())
                    sqliteStmt.step()
                } finally {
                    sqliteStmt.close()
                }
            }
            6 -> {
                var intArg12 = if (this.flag) 1 else 0
                val sqliteStatement = _connection.prepare("UPDATE timelineItems SET savedBookmark = ? WHERE id = ?")
                try {
                    sqliteStatement.bindLong(1, intArg12.toLong())
                    sqliteStatement.bindText(2, this.cid)
                    sqliteStatement.step()
                } finally {
                    sqliteStatement.close()
                }
            }
            7 -> {
                var intArg13 = if (this.flag) 1 else 0
                val sqliteStmt = _connection.prepare("UPDATE timelineItems SET subscribedForNotifications = ? WHERE id = ?")
                try {
                    sqliteStmt.bindLong(1, intArg13.toLong())
                    sqliteStmt.bindText(2, this.cid)
                    sqliteStmt.step()
                } finally {
                    sqliteStmt.close()
                }
            }
            else -> {
                // Any each outside 0 to 7, negative values included, falls through to the
                // wiki_articles update.
                var intArg14 = if (this.flag) 1 else 0
                val stmt = _connection.prepare("UPDATE wiki_articles SET subscribedForNotifications = ? WHERE id = ?")
                try {
                    stmt.bindLong(1, intArg14.toLong())
                    stmt.bindText(2, this.cid)
                    stmt.step()
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
