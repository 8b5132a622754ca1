/*
 * Writes a Homepage list over the SQLiteConnection given as argument: kind 0 batch-updates it and
 * yields Unit, while any other kind inserts it and yields the list itself.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Homepage

class ChannelConverterTask(
        val channel: HomepageDao,
        val contacts: ArrayList<Homepage>,
        val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SQLiteConnection
        return when (kind) {
            0 -> {
                channel.updateAdapter.handleMultiple(connection, contacts)
                Unit
            }

            else -> {
                HomepageDao.insertWithConnection(channel, contacts, connection)
                contacts
            }
        }
    }
}
