package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.News

/**
 * Kind 1 of the R8-merged DatabaseTask (it stands in MergedDaoTask, which does not compile yet):
 * inserts the news rows and answers their row ids.
 */
class NewsInsertAllInvoker(val dao: NewsDaoImpl, val items: List<News>) : (SQLiteConnection) -> List<Long> {
    override fun invoke(connection: SQLiteConnection): List<Long> = dao.insertAdapter.insertAndReturnIdsList(connection, items)
}
