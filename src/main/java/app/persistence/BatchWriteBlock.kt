package app.persistence

import app.model2.Like
import androidx.sqlite.SQLiteConnection

// caseIndex 0 updates the items, any other value runs the base upsert for them.
internal class BatchWriteBlock(
    private val dao: LikesDao,
    private val items: ArrayList<Like>,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 returns Unit because the update result is not passed back to the caller.
                dao.updateAdapter.handleMultiple(connection, items)
                return kotlin.Unit
            }
            else -> {
                // Any other case returns the same list that was passed in, after the inherited
                // upsert has run on it.
                return dao.runInsertList(items, connection)
            }
        }
    }
}
