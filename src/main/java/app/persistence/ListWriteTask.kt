package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Page

/** Writes a list of [Page]s on the given connection; the upsert returns the list itself. */
internal class ListWriteTask(
    private val dao: PageDao,
    private val list: List<Page>,
    private val mode: Int, // 0 = delete, else upsert
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> {
            // All rows in the list are deleted in one call on the same connection; an empty list
            // deletes nothing.
            dao.updateAdapter.handleMultiple(connection, list)
            Unit
        }
        else -> {
            // Any mode other than 0 upserts, and the same list instance is returned to the caller.
            dao.runSuperUpsertAll(list, connection)
            list
        }
    }
}
