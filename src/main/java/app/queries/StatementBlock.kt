package app.queries

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * A write keyed by one id, picked by [kind]; it answers the number of rows it changed.
 * 14: recounts the sub comments of the comments of a target; 15: deletes a comment.
 */
class StatementBlock(val id: String, val kind: Int) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        val sql = when (kind) {
            14 -> "UPDATE comment SET subCommentCount = (SELECT COUNT(*) FROM comment AS sub WHERE sub.targetId = comment.id) WHERE targetId = ?"
            else -> "DELETE FROM comment WHERE id = ?"
        }
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, id)
            statement.step()
        } finally {
            statement.close()
        }
        return getTotalChangedRows(connection)
    }
}
