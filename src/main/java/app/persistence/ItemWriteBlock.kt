/*
 * Runs one TimelineItem write for TimelineItemRelationDao on a given connection and answers the
 * item, the inserted row id, or Unit.
 */
package app.persistence

import app.model2.TimelineItem
import androidx.sqlite.SQLiteConnection

// caseIndex 0 writes the item with its relations, 1 inserts it, any other value updates it.
internal class ItemWriteBlock(
    private val dao: TimelineItemRelationDao,
    private val item: TimelineItem,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> {
                dao.upsertBody(item, connection)
                // Returns the same item object it was given, not a reloaded row.
                return item
            }
            1 -> {
                return dao.insertAdapter.insertAndReturnId(connection, item)
            }
            else -> {
                dao.updateAdapter.handle(connection, item)
                return kotlin.Unit
            }
        }
    }
}
