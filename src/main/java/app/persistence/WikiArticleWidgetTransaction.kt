/*
 * Writes one WikiArticleWidget on the given connection, chosen by branch: 0 passes it to the
 * update adapter's handle and yields Unit, 1 returns the insert adapter's id, and any other value
 * runs runUpsertAndReturn and returns widget.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

class WikiArticleWidgetTransaction(
    val dao: WikiArticleWidgetDao,
    val widget: WikiArticleWidget,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any =
        when (branch) {
            0 -> {
                dao.__updateAdapterOfWikiArticleWidget.handle(p1, widget)
                Unit
            }
            1 -> dao.__insertAdapterOfWikiArticleWidget.insertAndReturnId(p1, widget)
            else -> {
                WikiArticleWidgetDao.runUpsertAndReturn(dao, widget, p1)
                widget
            }
        }
}
