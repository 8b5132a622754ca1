/*
 * Writes a list on a given SQLite connection by kind: kind 0 upserts it through the DAO and
 * returns the same list, and other kinds insert all entries and return the adapter's result.
 */
package app.persistence

import app.model2.TimelineItem
import androidx.sqlite.SQLiteConnection

class TimelineCollectionRunner(
    @JvmField val owner: TimelineItemRelationDao,
    @JvmField val items: List<Any?>,
    @JvmField val kind: Int
) : Function1<SQLiteConnection, Any?> {

    override fun invoke(p1: SQLiteConnection): Any? {
        when (kind) {
            0 -> {
                val result = p1
                owner.upsertAllBody(items as List<TimelineItem>, result)
                return items
            }

            else -> {
                val result = p1
                return this@TimelineCollectionRunner.owner.insertAdapter.insertAll(result, items)
            }
        }
    }
}
