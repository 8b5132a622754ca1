/*
 * Connection callback for AnalyticsDao. switchId 0 inserts the entity and returns its row id, and
 * 1 updates it through the update adapter and returns Unit. Any other value runs
 * updateWithConnection and returns the entity itself.
 */
package app.persistence

import app.model2.AnalyticsEntity
import androidx.sqlite.SQLiteConnection

class SingleDaoCallable(
    val dao: AnalyticsDao,
    val entity: AnalyticsEntity,
    val switchId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val db = p as SQLiteConnection
        return when (switchId) {
            0 -> dao.insertAdapter.insertAndReturnId(db, entity)
            1 -> {
                dao.updateAdapter.handle(
                    db,
                    entity
                ); Unit
            }

            else -> {
                dao.updateWithConnection(db, entity)
                entity
            }
        }
    }
}
