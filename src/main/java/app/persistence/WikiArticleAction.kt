/*
 * Runs one WikiArticle write on a given connection by caseIndex: 0 writes through
 * writeArticleInTransaction and returns the article, 1 updates and returns Unit, and any other
 * value inserts and returns the row id. The numbering differs from ConnectionAction, where 0 is
 * the insert.
 */
package app.persistence

import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import androidx.sqlite.SQLiteConnection

internal class WikiArticleAction(
    private val dao: WikiArticleDao,
    private val article: WikiArticle,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> {
                WikiArticleDao.writeArticleInTransaction(dao, this.article, connection)
                return this.article
            }
            1 -> {
                dao.updateAdapter.handle(connection, this.article)
                return Unit
            }
            else -> return dao.insertAdapter.insertAndReturnId(connection, this.article)
        }
    }
}
