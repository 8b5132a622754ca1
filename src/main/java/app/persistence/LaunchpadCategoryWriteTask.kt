/*
 * Runs one LaunchpadCategory write on Room's connection. Mode 0 inserts and returns
 * insertAndReturnId's result. Every other mode updates through upsertAdapter and returns Unit, so
 * an unknown mode performs an update.
 */
package app.persistence

import app.model2.LaunchpadCategory
import androidx.sqlite.SQLiteConnection

class LaunchpadCategoryWriteTask(
    val owner: LaunchpadCategoryDao,
    val entity: LaunchpadCategory,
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
