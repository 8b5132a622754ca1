/*
 * Runs one of three writes of a single LatestFiles on the given connection, chosen by caseIndex:
 * insert returning the new row id, upsert returning Unit, or upsertWithConnection returning the
 * same item.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.LatestFiles

public class DaoCallback(
    public val dao: LatestFilesDao,
    public val item: LatestFiles,
    public val caseIndex: Int,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(p1: SQLiteConnection): Any {
        val _connection: SQLiteConnection = p1
        when (caseIndex) {
            0 -> return dao.insertAdapter.insertAndReturnId(_connection, item)
            1 -> {
                dao.upsertAdapter.handle(_connection, item)
                return Unit
            }
            else -> {
                dao.upsertWithConnection(item, _connection)
                return item
            }
        }
    }
}
