package app.persistence

import androidx.sqlite.SQLiteConnection
import androidx.room.util.performBlocking
import analytics.LikeCountMapper
import app.json.JsonConverter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import callbacks.DaoInvoker
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import app.dao.BaseDao
import app.model2.News
import androidx.room.RoomDatabase

/**
 * Every write below goes through performBlocking(db, false, true, ...), so each call runs as one unit against
 * db rather than statement by statement.
 */
class NewsDaoImpl(__db: RoomDatabase) : BaseDao<News>(), LikeCountMapper, FileUploader, RowAdapterOwner, ReactionDao {

    val observers = JsonConverter()

    override val converters: JsonConverter get() = observers

    val db: RoomDatabase = __db

    val insertAdapter = MultiEntityInsertionAdapter(this, 18)

    val deleteOrUpdateAdapter = RoomUpdateAdapter(this, 18)

    override fun insert(item: News): Long = performBlocking(db, false, true) { connection ->
        insertAdapter.insertAndReturnId(connection, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAll(items: List<News>): List<Long> =
        performBlocking(db, false, true, NewsInsertAllInvoker(this, items))

    override fun update(item: News) {
        performBlocking(db, false, true) { connection ->
            deleteOrUpdateAdapter.handle(connection, item)
        }
    }

    override fun updateAll(item: ArrayList<News>) {
        performBlocking(db, false, true) { connection ->
            deleteOrUpdateAdapter.handleMultiple(connection, item)
        }
    }

    // Runs the inherited upsert inside a transaction and hands back the given item.
    override fun upsert(item: News): News = performBlocking(db, false, true) { _ ->
        super.upsert(item)
        item
    }

    /**
     * The same list is returned unchanged, so callers get back their own items rather than stored
     * rows.
     */
    override fun upsertAll(items: List<News>): List<News> = performBlocking(db, false, true) { _ ->
        super.upsertAll(items)
        items
    }

    override fun mapLikeCount(id: String, likes: LikeCountResponse): Int {
        return updateLikeCount(id, likes)
    }

    override fun setSubscribed(
        id: String,
        subscribedForNotifications: Boolean
    ) {
        performBlocking(db, false, true, FlagUpdateInvoker(subscribedForNotifications, id, 4))
    }

    override fun updateLikeCount(itemId: String, response: LikeCountResponse?): Int {
        // The invoker's result comes back as Any?, so it is widened through Number before
        // narrowing to Int.
        return (performBlocking(db, false, true, DaoInvoker(16, this, response, itemId)) as Number).toInt()
    }

    /** The article's like counts as stored; null when none are stored. */
    fun getLikeState(id: String): LikeCountResponse? = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT likeCountResponse FROM news WHERE id = ?").use {
            it.bindText(1, id)
            if (it.step() && !it.isNull(0)) converters.decodeLikeCount(it.getText(0)) else null
        }
    }

    /** How many articles of the app are stored: the offset of the app's next page. */
    fun subscriptionLevel(appId: String?): Int = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM news WHERE appId = ? AND personalFeedItem = 0").use {
            it.bindText(1, appId ?: "")
            if (it.step()) it.getLong(0).toInt() else 0
        }
    }

    /** How many articles of the user's news feed are stored: the offset of the feed's next page. */
    fun subscriptionLevel(): Int = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM news WHERE personalFeedItem = 1").use {
            if (it.step()) it.getLong(0).toInt() else 0
        }
    }

    /** The stored article, on its personal feed copy or its app copy; null when none is stored. */
    fun findNews(id: String, personalFeed: Boolean): News? = performBlocking(db, true, false) { connection ->
        NewsLookup(id, personalFeed, this, 1).invoke(connection) as News?
    }

    /** Marks the article's content as translatable, on its personal feed copy or its app copy. */
    fun sendFlag(id: String, personalFeedItem: Boolean) {
        performBlocking(db, false, true, FlagUpdateFunction(id, personalFeedItem))
    }

    fun observeNews(newsId: String, flag: Boolean) =
        createFlow(db, false, arrayOf("news"), NewsQueryInvoker(newsId, flag, this, 1))

    fun updateSubscribedForNotifications(ids: List<String>) {
        val builder = StringBuilder()
        builder.append("UPDATE news SET subscribedForNotifications = ? WHERE id IN (")
        // Appends one placeholder per id, so the ids can be bound in order after the flag's
        // parameter.
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()
        // The finished SQL is built per call because its placeholder count depends on ids.size.
        performBlocking(db, false, true, IdListUpdateInvoker(1, sql, ids))
    }

    // Run the inherited upserts for PageEntityTransaction and ListDaoCallable, inside the
    // transaction the caller opened; the connection is not used.
    fun upsertTransaction(item: News, connection: SQLiteConnection) {
        super.upsert(item)
    }

    fun insertAllTransaction(items: List<News>, connection: SQLiteConnection) {
        super.upsertAll(items)
    }
}
