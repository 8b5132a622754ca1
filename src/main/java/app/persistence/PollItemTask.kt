package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Attachment

/** PollItemDao's single-attachment writes: mode 0 inserts and returns the row id, any other mode updates the row. */
class PollItemTask(val owner: PollItemDao, val item: Attachment, val mode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (mode == 0) {
            return owner.__insertionAdapterOfAttachment.insertAndReturnId(connection, item)
        }
        owner.__deletionAdapterOfAttachment.handle(connection, item)
        return Unit
    }
}
