package app.persistence

import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * FileDetailsDao's list writes inside its transaction: kind 0 upserts the rows and answers the
 * same list, any other kind updates them.
 */
class FileDetailsListFunction(val dao: FileDetailsDao, val items: List<FileDetails>, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> {
            dao.runSuperUpsertAll(items, connection)
            items
        }
        else -> dao.updateAdapter.handleMultiple(connection, items)
    }
}

/** FileDetailsDao's batch insert: answers the new rows' ids. */
class DaoBatchFunction(val kind: Int, val dao: FileDetailsDao, val items: List<FileDetails>) : (SQLiteConnection) -> List<Long> {
    override fun invoke(connection: SQLiteConnection): List<Long> = dao.insertAdapter.insertAndReturnIdsList(connection, items)
}
