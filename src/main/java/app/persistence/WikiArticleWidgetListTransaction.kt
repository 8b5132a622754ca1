/*
 * Writes a list of WikiArticleWidget on the given connection. Branch 0 returns the insert
 * adapter's insertAndReturnIdsList result; any other value runs runUpsertAllAndReturn and returns
 * the widgets list.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

class WikiArticleWidgetListTransaction(
    val dao: WikiArticleWidgetDao,
    val widgets: kotlin.collections.List<com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget>,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any =
        when (branch) {
            0 -> dao.__insertAdapterOfWikiArticleWidget.insertAndReturnIdsList(p1, widgets)
            else -> {
                WikiArticleWidgetDao.runUpsertAllAndReturn(dao, widgets, p1)
                widgets
            }
        }
}
