/*
 * Reads the latest_blog_article rows for one widget id and maps each row to a LatestBlogArticle;
 * LatestBlogArticleDao passes it to performBlocking as the block to run. The mode fixed at
 * construction decides the result: 0 gives an ArrayList, and any other value gives one object or
 * throws when nothing matches. Both branches prepare a statement and bind the widget id. They then
 * resolve every column index by name, read nullable columns behind an isNull check and turn three
 * text columns into objects with the dao's JsonConverter. The statement is closed in finally
 * whatever happens.
 */
package app.persistence

import app.model2.LatestBlogArticle
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

class LatestBlogArticleQuery(
    val widgetId: String,
    val dao: LatestBlogArticleDao,
    val mode: Int
) : Function1<SQLiteConnection, Any> {

    // mode 0 reads all articles of the widget, newest first; otherwise exactly one article is expected.
    override fun invoke(connection: SQLiteConnection): Any = when (this.mode) {
        // Only 0 selects the list query; a caller passing 1 or 2 gets the single-row form.
        0 -> {
            // DESC puts the largest publishDate first, so rows dated 300 and 100 come back as 300,
            // 100. SQLite sorts NULL dates as smallest, so those rows come last.
            val statement = connection.prepare(
                "SELECT * FROM latest_blog_article WHERE widgetId =? ORDER BY publishDate DESC"
            )
            try {
                // Parameters are numbered from 1, so index 1 fills the single ? with the widget
                // id.
                statement.bindText(1, widgetId)
                // Indexes are looked up once by column name before stepping, so the column order
                // of SELECT * does not matter. A column missing from the table makes this throw
                // before any row is read.
                val articleIdIndex = getColumnIndexOrThrow(statement, "articleId")
                val widgetIdIndex = getColumnIndexOrThrow(statement, "widgetId")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val senderNameIndex = getColumnIndexOrThrow(statement, "senderName")
                val publishDateIndex = getColumnIndexOrThrow(statement, "publishDate")
                val publishedIndex = getColumnIndexOrThrow(statement, "published")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                val modifiedIndex = getColumnIndexOrThrow(statement, "modified")
                val teaserImageWideFileIdIndex = getColumnIndexOrThrow(statement, "teaserImageWideFileId")
                val teaserImageWideSenderIdIndex = getColumnIndexOrThrow(statement, "teaserImageWideSenderId")
                val appDisplayNameIndex = getColumnIndexOrThrow(statement, "appDisplayName")
                val articleTargetIndex = getColumnIndexOrThrow(statement, "articleTarget")
                val appTargetIndex = getColumnIndexOrThrow(statement, "appTarget")
                val belroRelIndex = getColumnIndexOrThrow(statement, "belroRel")
                val teaserTextIndex = getColumnIndexOrThrow(statement, "teaserText")
                val list = ArrayList<LatestBlogArticle>()
                // Each step moves to the next row and returns false after the last one. When no
                // row matches, the list is returned empty rather than failing.
                while (statement.step()) {
                    // The four leading text columns are read without an isNull check, unlike the
                    // columns after them.
                    val articleId = statement.getText(articleIdIndex)
                    val rowWidgetId = statement.getText(widgetIdIndex)
                    val title = statement.getText(titleIndex)
                    val senderName = statement.getText(senderNameIndex)
                    // The isNull check comes first because getLong reads a NULL cell as 0. The
                    // check keeps a missing date as null on the entity.
                    val publishDate = if (statement.isNull(publishDateIndex)) null else statement.getLong(publishDateIndex)
                    val published = if (statement.isNull(publishedIndex)) null else statement.getLong(publishedIndex)
                    val created = if (statement.isNull(createdIndex)) null else statement.getLong(createdIndex)
                    val modified = if (statement.isNull(modifiedIndex)) null else statement.getLong(modifiedIndex)
                    val teaserImageWideFileId =
                        if (statement.isNull(teaserImageWideFileIdIndex)) null else statement.getText(teaserImageWideFileIdIndex)
                    val teaserImageWideSenderId =
                        if (statement.isNull(teaserImageWideSenderIdIndex)) null else statement.getText(teaserImageWideSenderIdIndex)
                    val appDisplayName =
                        if (statement.isNull(appDisplayNameIndex)) null else statement.getText(appDisplayNameIndex)
                    val articleTargetText =
                        if (statement.isNull(articleTargetIndex)) null else statement.getText(articleTargetIndex)
                    // articleTarget, appTarget and belroRel are stored as text and turned back
                    // into objects by the converter. If the converter returns null for any of
                    // them, the whole read aborts with IllegalStateException, so one such row
                    // fails the query instead of being skipped.
                    val converter = dao.converters
                    val articleTarget = converter.toArticleTarget(articleTargetText)
                        ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.ArticleTarget', but it was NULL.")
                    val appTargetText =
                        if (statement.isNull(appTargetIndex)) null else statement.getText(appTargetIndex)
                    val appTarget = converter.toArticleTarget(appTargetText)
                        ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.ArticleTarget', but it was NULL.")
                    val belroRelText =
                        if (statement.isNull(belroRelIndex)) null else statement.getText(belroRelIndex)
                    val belroRel = converter.toArticleTarget(belroRelText)
                        ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.ArticleTarget', but it was NULL.")
                    val teaserText = if (statement.isNull(teaserTextIndex)) null else statement.getText(teaserTextIndex)
                    list.add(
                        LatestBlogArticle(
                            articleId, rowWidgetId, title, senderName, publishDate, published, created, modified,
                            teaserImageWideFileId, teaserImageWideSenderId, appDisplayName,
                            articleTarget, appTarget, belroRel, teaserText
                        )
                    )
                }
                // The list is the value of the when branch, which invoke returns as Any for the
                // dao to cast.
                list
            } finally {
                // Closing in finally releases the prepared statement even when a converter or a
                // missing column throws.
                statement.close()
            }
        }

        else -> {
            // There is no ORDER BY, so when several rows share the widget id, SQLite decides which
            // one comes first. Only that first row is read, and the rest are ignored.
            val statement = connection.prepare("SELECT * FROM latest_blog_article WHERE widgetId =?")
            try {
                statement.bindText(1, widgetId)
                val articleIdIndex = getColumnIndexOrThrow(statement, "articleId")
                val widgetIdIndex = getColumnIndexOrThrow(statement, "widgetId")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val senderNameIndex = getColumnIndexOrThrow(statement, "senderName")
                val publishDateIndex = getColumnIndexOrThrow(statement, "publishDate")
                val publishedIndex = getColumnIndexOrThrow(statement, "published")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                val modifiedIndex = getColumnIndexOrThrow(statement, "modified")
                val teaserImageWideFileIdIndex = getColumnIndexOrThrow(statement, "teaserImageWideFileId")
                val teaserImageWideSenderIdIndex = getColumnIndexOrThrow(statement, "teaserImageWideSenderId")
                val appDisplayNameIndex = getColumnIndexOrThrow(statement, "appDisplayName")
                val articleTargetIndex = getColumnIndexOrThrow(statement, "articleTarget")
                val appTargetIndex = getColumnIndexOrThrow(statement, "appTarget")
                val belroRelIndex = getColumnIndexOrThrow(statement, "belroRel")
                val teaserTextIndex = getColumnIndexOrThrow(statement, "teaserText")
                // A single step decides whether a row exists. When it returns false, the caller
                // gets an exception instead of null.
                if (!statement.step()) {
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.persistence.`data`.LatestBlogArticle>.")
                }
                val articleId = statement.getText(articleIdIndex)
                val rowWidgetId = statement.getText(widgetIdIndex)
                val title = statement.getText(titleIndex)
                val senderName = statement.getText(senderNameIndex)
                val publishDate = if (statement.isNull(publishDateIndex)) null else statement.getLong(publishDateIndex)
                val published = if (statement.isNull(publishedIndex)) null else statement.getLong(publishedIndex)
                val created = if (statement.isNull(createdIndex)) null else statement.getLong(createdIndex)
                val modified = if (statement.isNull(modifiedIndex)) null else statement.getLong(modifiedIndex)
                val teaserImageWideFileId =
                    if (statement.isNull(teaserImageWideFileIdIndex)) null else statement.getText(teaserImageWideFileIdIndex)
                val teaserImageWideSenderId =
                    if (statement.isNull(teaserImageWideSenderIdIndex)) null else statement.getText(teaserImageWideSenderIdIndex)
                val appDisplayName =
                    if (statement.isNull(appDisplayNameIndex)) null else statement.getText(appDisplayNameIndex)
                val articleTargetText =
                    if (statement.isNull(articleTargetIndex)) null else statement.getText(articleTargetIndex)
                val converter = dao.converters
                // The list branch's rule applies here too: a null from the converter for any of
                // the three target columns throws.
                val articleTarget = converter.toArticleTarget(articleTargetText)
                    ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.ArticleTarget', but it was NULL.")
                val appTarget = converter.toArticleTarget(
                    if (statement.isNull(appTargetIndex)) null else statement.getText(appTargetIndex)
                ) ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.ArticleTarget', but it was NULL.")
                val belroRel = converter.toArticleTarget(
                    if (statement.isNull(belroRelIndex)) null else statement.getText(belroRelIndex)
                ) ?: throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.ArticleTarget', but it was NULL.")
                // The condition is written the other way round but gives the same result:
                // teaserText is null exactly when the cell is NULL.
                val teaserText = if (!statement.isNull(teaserTextIndex)) statement.getText(teaserTextIndex) else null
                LatestBlogArticle(
                    articleId, rowWidgetId, title, senderName, publishDate, published, created, modified,
                    teaserImageWideFileId, teaserImageWideSenderId, appDisplayName,
                    articleTarget, appTarget, belroRel, teaserText
                )
            } finally {
                // Runs after the object is built or after any throw above, including the
                // empty-result one.
                statement.close()
            }
        }
    }
}
