/*
 * Runs a list write for BookmarkDao on a given connection. Type 0 inserts the items through the
 * insert adapter and returns their row ids. Any other type upserts them through
 * BookmarkDao.upsertItems and returns the same list.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

class ListTransactionFunction(
    val dao: BookmarkDao,
    val items: List<Any>,
    val type: Int
) : Function1<SQLiteConnection, Any> {
    
    override fun invoke(connection: SQLiteConnection): Any {
        when (type) {
            0 -> {
                var local = this.dao.insertAdapter.insertAndReturnIdsList(connection, items)
                return local
            }
            else -> {
                BookmarkDao.upsertItems(this.dao, items, connection)
                return items
            }
        }
    }
}
