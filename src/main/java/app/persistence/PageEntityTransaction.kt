/*
 * Performs one write of a News entity on the given connection, chosen by branch: 0 returns
 * insertAdapter's id, 1 passes it to deleteOrUpdateAdapter and yields Unit, and others run
 * upsertTransaction and return entity.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

class PageEntityTransaction(
    val dao: NewsDaoImpl,
    val entity: app.model2.News,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any =
        when (branch) {
            0 -> dao.insertAdapter.insertAndReturnId(p1, entity)
            1 -> {
                dao.deleteOrUpdateAdapter.handle(p1, entity)
                Unit
            }
            else -> {
                dao.upsertTransaction(entity, p1)
                entity
            }
        }
}
