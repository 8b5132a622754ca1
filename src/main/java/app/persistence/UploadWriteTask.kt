package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Page

/**
 * Writes one [Page] on the given connection; [mode] selects the operation.
 * The last operation returns [item] itself.
 */
internal class UploadWriteTask(
    private val dao: PageDao,
    private val item: Page,
    private val mode: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Mode 0 returns whatever the insert adapter returns, mode 1 returns Unit, and any other value
     * falls through to the upsert.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> dao.insertAdapter.insertAndReturnId(connection, item)
        1 -> {
            dao.updateAdapter.handle(connection, item)
            // Returned explicitly so the delete branch yields Unit rather than the adapter's
            // result.
            Unit
        }
        else -> {
            dao.runSuperUpdateAndReturn(item, connection)
            item
        }
    }
}
