package app.persistence

import app.model2.ChannelDraft
import androidx.sqlite.SQLiteConnection

/**
 * Mode 0 writes through updateAdapter and returns Unit, mode 1 returns the id from insertAdapter,
 * and any other mode runs insertAndReturnWithConnection and returns the entity itself.
 */
class ChannelWriter(
    val dao: ItemDao,
    val entity: ChannelDraft,
    val mode: Int
) : Function1<SQLiteConnection, Any?> {

    override fun invoke(p1: SQLiteConnection): Any? {
        when (this.mode) {
            0 -> {
                dao.updateAdapter.handle(p1, entity)
                return Unit
            }

            1 -> {
                return dao.insertAdapter.insertAndReturnId(p1, entity)

            }

            else -> {
                // The same entity instance that was passed in is returned, so callers receive
                // their own object back.
                val channel: ChannelDraft = entity
                ItemDao.insertAndReturnWithConnection(dao, channel, p1)
                return channel
            }
        }
    }
}
