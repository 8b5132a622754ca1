/*
 * Stores WikiArticleWidget rows through Room. Writes wrap a numbered transaction block and run it
 * with performBlocking on a writable connection inside a transaction, casting the untyped result
 * to the declared type. The two reads use a read-only connection without a transaction and share
 * the WikiArticleWidgetQuery class in modes 0 and 1. Upserts reach the ListState logic through
 * private super wrappers that the companion statics expose to the transaction blocks.
 */
package app.persistence

import app.base.ListState
import app.json.JsonConverter
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class WikiArticleWidgetDao(val __db: RoomDatabase) : ListState<WikiArticleWidget>() {

    val converters = JsonConverter()

    val __insertAdapterOfWikiArticleWidget =
        MultiEntityInsertionAdapter(this, 26)

    val __updateAdapterOfWikiArticleWidget =
        RoomUpdateAdapter(this, 26)

    /**
     * WikiArticleWidgetTransaction serves insert (0), this id-returning insert (1) and
     * upsertAndReturn (2), told apart only by that number; the result is read as a Number before
     * toLong.
     */
    override fun insertAndReturnId(item: WikiArticleWidget): Long = (performBlocking(
        __db, false, true,
        WikiArticleWidgetTransaction(this, item, 1)
    ) as Number).toLong()

    override fun insertAndReturnIdsList(items: List<WikiArticleWidget>): List<Long> =
        performBlocking(
            __db, false, true,
            WikiArticleWidgetListTransaction(this, items, 0)
        ) as List<Long>

    override fun insert(item: WikiArticleWidget) {
        val block = WikiArticleWidgetTransaction(this, item, 0)
        performBlocking(__db, false, true, block)
    }

    /**
     * Unlike the other list writes, insertAll runs a DatabaseTask rather than
     * WikiArticleWidgetListTransaction.
     */
    override fun insertAll(item: ArrayList<WikiArticleWidget>) {
        val block = DatabaseTask(24, this, item)
        performBlocking(__db, false, true, block)
    }

    override fun upsertAndReturn(item: WikiArticleWidget): WikiArticleWidget = performBlocking(
        __db, false, true,
        WikiArticleWidgetTransaction(this, item, 2)
    ) as WikiArticleWidget

    /**
     * The unchecked cast relies on the list block in mode 1 returning a List of widgets.
     */
    override fun upsertAllAndReturn(items: List<WikiArticleWidget>):
            List<WikiArticleWidget> = performBlocking(
        __db, false, true,
        WikiArticleWidgetListTransaction(this, items, 1)
    ) as List<WikiArticleWidget>

    /**
     * super is reachable only inside the class, so these wrappers give the companion statics
     * access to the ListState versions.
     */
    private fun superUpsertAllAndReturn(items: List<WikiArticleWidget>): List<WikiArticleWidget> =
        super.upsertAllAndReturn(items)

    private fun superUpsertAndReturn(item: WikiArticleWidget): WikiArticleWidget =
        super.upsertAndReturn(item)

    // Called from the transaction blocks to run the inherited implementation.
    companion object {
        @JvmStatic
        fun runUpsertAllAndReturn(dao: WikiArticleWidgetDao, items: List<WikiArticleWidget>, connection: SQLiteConnection) {
            dao.superUpsertAllAndReturn(items)
        }

        @JvmStatic
        fun runUpsertAndReturn(dao: WikiArticleWidgetDao, widget: WikiArticleWidget, connection: SQLiteConnection) {
            dao.superUpsertAndReturn(widget)
        }
    }

    /** The one wiki article of a widget; no row is an error. */
    fun getWikiArticle(widgetId: String): WikiArticleWidget =
        performBlocking(__db, true, false, WikiArticleWidgetQuery(widgetId, this, 0)) as WikiArticleWidget

    /** All wiki articles of one widget, newest update first. */
    @Suppress("UNCHECKED_CAST")
    fun getLatestWikiArticles(widgetId: String): List<WikiArticleWidget> =
        performBlocking(__db, true, false, WikiArticleWidgetQuery(widgetId, this, 1)) as List<WikiArticleWidget>
}
