/*
 * Runs one ChannelPinned write on the connection Room supplies. Mode 0 updates through
 * upsertAdapter and yields Unit, and mode 1 yields insertAndReturnId's result. Any other value
 * upserts through the DAO and yields the entity.
 */
package app.persistence

import app.model2.ChannelPinned
import androidx.sqlite.SQLiteConnection

class FeedInsertTask(
    val owner: ChannelPinnedDao,
    val entity: ChannelPinned,
    val mode: Int
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        return when (mode) {
            0 -> {
                owner.upsertAdapter.handle(connection, entity)
                Unit
            }
            1 -> owner.insertAdapter.insertAndReturnId(connection, entity)
            else -> {
                owner.upsertWithConnection(entity, connection)
                entity
            }
        }
    }
}
