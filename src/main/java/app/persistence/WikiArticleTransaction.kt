/*
 * Writes one Event through EventDao on the given connection, chosen by branch: 0 passes it to the
 * update adapter and yields Unit, 1 returns the insert adapter's id, and others upsert it and
 * return article.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

class WikiArticleTransaction(
    val dao: EventDao,
    val article: app.model2.Event,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any =
        when (branch) {
            0 -> {
                dao.__updateAdapterOfEvent.handle(p1, article)
                Unit
            }
            1 -> dao.__insertAdapterOfEvent.insertAndReturnId(p1, article)
            else -> {
                EventDao.runUpsertAndReturn(dao, article, p1)
                article
            }
        }
}
