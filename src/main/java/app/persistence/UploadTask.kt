package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.AttachmentUpload

/**
 * Writes one [AttachmentUpload] on the given connection; [mode] selects the operation.
 * Mode 2 returns [item] itself.
 */
internal class UploadTask(
    private val fileDao: FileDao,
    private val item: AttachmentUpload,
    private val mode: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> fileDao.insertAdapter.insertAndReturnId(connection, item)
        1 -> {
            // The delete adapter's result is discarded so callers of mode 1 always get Unit.
            fileDao.deleteAdapter.handle(connection, item)
            Unit
        }
        // Only this mode hands back the item; the update branch below catches every mode above 2.
        2 -> {
            fileDao.runSuperInsert(item, connection)
            item
        }
        else -> fileDao.updateAdapter.handle(connection, item)
    }
}
