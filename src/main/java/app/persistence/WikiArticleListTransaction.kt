/*
 * Writes a list of Event values through EventDao on the given connection. Branch 0 returns
 * insertAndReturnIdsList's result; any other value upserts the list and returns items.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

class WikiArticleListTransaction(
    val dao: EventDao,
    val items: kotlin.collections.List<app.model2.Event>,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any =
        when (branch) {
            0 -> dao.__insertAdapterOfEvent.insertAndReturnIdsList(p1, items)
            else -> {
                EventDao.runUpsertAllAndReturn(dao, items, p1)
                items
            }
        }
}
