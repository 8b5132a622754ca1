package app.transactions

import androidx.sqlite.SQLiteConnection
import app.persistence.AppRepository2

/** A list write of AppRepository2 on one connection; the code picks it: 20 inserts and returns the row ids, 21 inserts. */
class ItemsOperation(private val code: Int, private val repository: AppRepository2, private val items: List<*>) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (code) {
        20 -> repository.attachmentDownloadInsertAdapter.insertAndReturnIdsList(connection, items)
        else -> repository.attachmentDownloadInsertAdapter.insert(connection, items)
    }
}
