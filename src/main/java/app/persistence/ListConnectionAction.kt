package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Community

/** The list writes of CommunityDao in its transaction: 0 updates every community, 1 upserts them and answers the list. */
class ListConnectionAction(val dao: CommunityDao, val items: ArrayList<Community>, val kind: Int) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any =
        when (kind) {
            0 -> {
                dao.updateAdapter.handleMultiple(connection, items)
                Unit
            }
            else -> {
                dao.upsertAllTransaction(items, connection)
                items
            }
        }
}
