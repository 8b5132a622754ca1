package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Attachment

/** PollItemDao's list writes: mode 0 inserts and returns the row ids, any other mode runs the inherited loadAll. */
class PollItemListTask(val owner: PollItemDao, val items: List<Attachment>, val mode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (mode == 0) {
            return owner.__insertionAdapterOfAttachment.insertAndReturnIdsList(connection, items)
        }
        PollItemDao.loadAllInTransaction(owner, items, connection)
        return items
    }
}
