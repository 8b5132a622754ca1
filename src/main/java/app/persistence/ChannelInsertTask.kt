package app.persistence

import app.sqlite.SqliteConnection
import app.model2.LaunchpadCategory

class ChannelInsertTask(
    val owner: ChannelDaoImpl,
    val entity: LaunchpadCategory,
    val mode: Int
) : Function1<SqliteConnection, Any> {
    /**
     * Only mode 0 inserts and returns an id. Any other value falls through to the update adapter
     * and returns Unit.
     */
    override fun invoke(connection: SqliteConnection): Any {
        return when (mode) {
            0 -> owner.insertAdapter.insertReturningId(connection, entity)
            else -> {
                owner.upsertAdapter.execute(connection, entity)
                Unit
            }
        }
    }
}
