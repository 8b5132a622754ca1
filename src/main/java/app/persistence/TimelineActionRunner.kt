/*
 * Runs one write of a Like on a given SQLite connection, chosen by kind: kind 0 inserts it and
 * returns the insert adapter's result, and every other kind updates it and returns Unit.
 */
package app.persistence

import app.model2.Like
import androidx.sqlite.SQLiteConnection

class TimelineActionRunner(@JvmField val owner: LikesDao, @JvmField val item: Like, @JvmField val kind: Int) : Function1<SQLiteConnection, Any?> {

    override fun invoke(p1: SQLiteConnection): Any? {
        when (kind) {
            0 -> {
                val result = p1
                return this@TimelineActionRunner.owner.insertAdapter.insert(result, item)
            }

            else -> {
                val result = p1
                this@TimelineActionRunner.owner.updateAdapter.handle(result, item)
                return Unit
            }
        }
    }
}
