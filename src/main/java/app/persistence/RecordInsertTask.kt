/*
 * Runs one TimeTrackingEntity write for TimeTrackingDao. Mode 0 inserts and returns
 * insertAndReturnId's result, which insert converts to Long. Any other mode updates through
 * upsertAdapter and returns Unit.
 */
package app.persistence

import app.model2.TimeTrackingEntity
import androidx.sqlite.SQLiteConnection

class RecordInsertTask(
    val owner: TimeTrackingDao,
    val entity: TimeTrackingEntity,
    val mode: Int
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        return when (mode) {
            0 -> owner.insertAdapter.insertAndReturnId(connection, entity)
            else -> {
                owner.upsertAdapter.handle(connection, entity)
                Unit
            }
        }
    }
}
