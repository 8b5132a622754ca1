/*
 * Writes one Homepage over the SQLiteConnection passed as argument: kind 0 updates it through the
 * DAO's update adapter and yields Unit, while other kinds insert it and yield the new row id.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Homepage

class ChannelWriteTask(
        val widgetId: HomepageDao,
        val channel: Homepage,
        val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SQLiteConnection
        return when (kind) {
            0 -> {
                widgetId.updateAdapter.handle(connection, channel)
                Unit
            }

            else -> widgetId.insertAdapter.insertAndReturnId(connection, channel)
        }
    }
}
