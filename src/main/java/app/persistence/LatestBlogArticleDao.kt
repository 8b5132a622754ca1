/*
 * Exposes the latest_blog_article table through the ListState operations on the Room database.
 * Writes run as blocking calls inside a writable transaction and use insertAdapter or
 * updateAdapter on the connection that performBlocking hands in. Reads are blocking read-only
 * calls. Each read builds a LatestBlogArticleQuery, whose mode picks the list form or the
 * single-row form, and casts the untyped result back.
 */
package app.persistence

import app.json.JsonConverter
import app.model2.LatestBlogArticle
import app.teaser.ListState
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class LatestBlogArticleDao(
    val db: RoomDatabase
) : ListState<LatestBlogArticle>() {

    val converters = JsonConverter()

    val insertAdapter = MultiEntityInsertionAdapter(this, 13)

    val updateAdapter = RoomUpdateAdapter(this, 13)

    override fun insertAndReturnId(item: LatestBlogArticle): Long = performBlocking(db, false, true) {
        insertAdapter.insertAndReturnId(it, item)
    }

    /**
     * All items are written in one transaction. The ids from insertAdapter are dropped, and the
     * input items come back in their original order.
     */
    override fun insertAndReturnAll(items: List<LatestBlogArticle>) = performBlocking(db, false, true) {
        items.map { article ->
            insertAdapter.insertAndReturnId(it, article)
            article
        }
    }

    /**
     * insert and insertAll write through updateAdapter, not insertAdapter.
     */
    override fun insert(item: LatestBlogArticle) {
        performBlocking(db, false, true) {
            updateAdapter.handle(it, item)
        }
    }

    override fun insertAll(item: ArrayList<LatestBlogArticle>) {
        performBlocking(db, false, true) {
            updateAdapter.handleMultiple(it, item)
        }
    }

    /**
     * The ListState base implementation runs inside the same blocking writable transaction as the
     * other writes.
     */
    override fun insertAndReturnItem(item: LatestBlogArticle): LatestBlogArticle = performBlocking(db, false, true) {
        super.insertAndReturnItem(item)
    }

    override fun upsertAndReturnAll(items: List<LatestBlogArticle>) = performBlocking(db, false, true) {
        super.upsertAndReturnAll(items)
    }

    /** All articles of one widget, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun getLatestBlogArticles(widgetId: String): List<LatestBlogArticle> =
        performBlocking(db, true, false, LatestBlogArticleQuery(widgetId, this, 0)) as List<LatestBlogArticle>

    /** The one article of a widget; no row is an error. */
    fun getBlogArticle(widgetId: String): LatestBlogArticle =
        performBlocking(db, true, false, LatestBlogArticleQuery(widgetId, this, 1)) as LatestBlogArticle
}
