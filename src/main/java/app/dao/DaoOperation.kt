package app.dao

import androidx.sqlite.SQLiteConnection
import app.persistence.AppRepository2

/**
 * A single-item write of AppRepository2 on one connection. Its item type is Nothing, so no item reaches it and no row
 * is written: 13 (insert) returns Unit, 14 (insert and return the id) the id -1 that Room gives a row not inserted.
 */
class DaoOperation(private val repository: AppRepository2, private val code: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (code) {
        14 -> -1L
        else -> repository.attachmentDownloadInsertAdapter.insert(connection, emptyList<Any?>())
    }
}
