/*
 * Prepares a count over the comment table, binds the target id and type name, and returns the
 * result as an Int.
 */
package app.statements

import androidx.sqlite.SQLiteConnection
import app.persistence.CommentDao
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/** Counts the stored comments of one target (id and type); kind 8 of the comment queries. */
class TargetCountQuery(
    val kind: Int,
    val targetId: String,
    val dao: CommentDao,
    val targetType: TargetTypeEnum,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        val statement = connection.prepare("SELECT COUNT(*) FROM comment WHERE targetId = ? AND targetTypeName = ?")
        try {
            statement.bindText(1, targetId)
            // Binds the enum constant's name, so a row matches only if it was stored under that
            // exact name.
            statement.bindText(2, targetType.name)
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            // Runs both on return and on any exception, so the statement is closed in both cases.
            statement.close()
        }
    }
}
