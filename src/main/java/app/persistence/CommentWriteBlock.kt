/*
 * Runs one Comment write on the connection it is handed and answers the comment, the inserted row
 * id, or Unit, which CommentDao then casts to its own return types.
 */
package app.persistence

import app.model2.Comment
import androidx.sqlite.SQLiteConnection

// caseIndex 0 writes the comment with its relations, 1 inserts it, any other value updates it.
internal class CommentWriteBlock(
    private val dao: CommentDao,
    private val comment: Comment,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> {
                CommentDao.writeComment(dao, comment, connection)
                return comment
            }
            1 -> {
                // The row id is returned untyped; CommentDao.insert casts it to Number and
                // converts it with toLong.
                return dao.insertAdapter.insertAndReturnId(connection, comment)
            }
            else -> {
                dao.updateAdapter.handle(connection, comment)
                return kotlin.Unit
            }
        }
    }
}
