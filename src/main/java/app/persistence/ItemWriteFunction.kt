/*
 * Carries one FileUpload write for FileUploadDao as a block run on an SQLite connection. Mode 0
 * updates and returns Unit, 1 upserts through the DAO and returns the item, 2 inserts and returns
 * the row id, and any other mode runs the delete adapter.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.FileUpload

internal class ItemWriteFunction(
    private val owner: FileUploadDao,
    private val item: FileUpload,
    private val mode: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(p1: SQLiteConnection): Any? {
        if (mode == 0) {
            owner.__updateAdapterOfFileUpload.handle(p1, item)
            return Unit
        } else if (mode == 1) {
            owner.runSuperUpsert(item, p1)
            return item
        } else if (mode == 2) {
            return owner.__insertAdapterOfFileUpload.insertAndReturnId(p1, item)
        } else
            return owner.__deleteAdapterOfFileUpload.handle(p1, item)
    }
}
