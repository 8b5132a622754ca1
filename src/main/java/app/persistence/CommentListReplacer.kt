package app.persistence

import androidx.sqlite.SQLiteConnection
import app.messaging.CommentCountStore
import app.model2.Comment

/**
 * Replaces the stored comments of the targets in [comments] by them, in one transaction of the
 * in-memory database: the old comments of each target are deleted, the new ones upserted.
 */
class CommentListReplacer(val kind: Int, val store: CommentCountStore, val comments: List<*>) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        val items = comments.filterIsInstance<Comment>()
        for (targetId in items.mapNotNull { it.targetId }.distinct()) {
            val statement = connection.prepare("DELETE FROM comment WHERE targetId = ?")
            try {
                statement.bindText(1, targetId)
                statement.step()
            } finally {
                statement.close()
            }
        }
        MessageDao2.writeList(store.likeDao, ArrayList<Any?>(items), connection)
        return Unit
    }
}
