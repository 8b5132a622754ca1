/*
 * Stores and reads WikiArticle rows in the wiki_articles table of a Room database. Each write
 * opens a blocking write transaction through performBlocking and runs either an adapter or a
 * hand-prepared statement on the connection that transaction supplies, while getLikeState reads
 * without a transaction. The two observe functions build flows with createFlow over wiki_articles,
 * so they query again whenever that table changes. One JsonConverter, converters, turns the
 * attachments, like-count, comment-count and view-count values into text for storage and back into
 * objects when reading.
 */
package app.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.json.JsonConverter
import analytics.LikeCountMapper as ApplicationCache
import app.model2.Attachment
import app.persistence.FileUploader as IssueFetcher
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import dao.ListState
import kotlinx.coroutines.flow.Flow

/**
 * The class inherits ListState<WikiArticle>, and its saveArticle and saveArticles overrides wrap
 * the inherited versions in a transaction on database.
 */
class WikiArticleDao(
    val database: RoomDatabase
) : ListState<WikiArticle>(), ApplicationCache, IssueFetcher, RowAdapterOwner {

    /**
     * The adapters and queries below all share this converter. Whatever an encode function writes,
     * the matching decode function has to read back, or stored articles will come back altered.
     */
    override val converters: JsonConverter = JsonConverter()
    /**
     * Binds all 17 placeholders of a REPLACE INTO, in the order of its column list. REPLACE
     * removes any existing row that conflicts on a unique key before inserting, so writing an
     * article again overwrites its row instead of failing.
     */
    val updateAdapter: EntityInsertAdapter<WikiArticle> =
        object : EntityInsertAdapter<WikiArticle>() {
            override fun bind(statement: SQLiteStatement, entity: WikiArticle) {
                statement.bindText(1, entity.id)
                // Position 2 (senderId) takes the id of the sender object. Position 17
                // (_databaseSenderId) takes entity.senderId, which may be null.
                statement.bindText(2, entity.sender.id)
                if (entity.title == null) statement.bindNull(3) else statement.bindText(3, entity.title)
                statement.bindText(4, entity.content)
                if (entity.coverImageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.coverImageId)
                }
                // An encoder may return null, so each encoded field binds SQL NULL in that case
                // rather than text.
                val _tmp: String? = converters.encodeAttachments(entity.images)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp)
                }
                val _tmp_1: String? = converters.encodeLikeCount(entity.likeCount)
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_1)
                }
                // The dates and ttlUntil are bound as they are. ttl is an Int widened to Long, and
                // the three booleans go in as 1 or 0.
                statement.bindLong(8, entity.creationDate)
                statement.bindLong(9, entity.updateDate)
                statement.bindLong(10, if (entity.autoTranslated) 1L else 0L)
                val _tmp_2: String? = converters.encodeCommentCount(entity.commentCount)
                if (_tmp_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_2)
                }
                statement.bindLong(12, if (entity.liked) 1L else 0L)
                val _tmp_3: String? = converters.encodeViewCount(entity.viewCount)
                if (_tmp_3 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_3)
                }
                statement.bindLong(14, entity.ttlUntil)
                statement.bindLong(15, entity.ttl.toLong())
                statement.bindLong(16, if (entity.ttlForever) 1L else 0L)
                if (entity.senderId == null) statement.bindNull(17) else statement.bindText(17, entity.senderId)
            }

            override fun createQuery(): String = "REPLACE INTO `wiki_articles` (`id`,`senderId`,`title`,`content`,`coverImageId`,`images`,`likeCount`,`creationDate`,`updateDate`,`autoTranslated`,`commentCount`,`liked`,`viewCount`,`ttlUntil`,`ttl`,`ttlForever`,`_databaseSenderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    /**
     * Binds only the id, so a delete needs nothing else from the entity. An id with no matching
     * row deletes nothing.
     */
    val insertAdapter: EntityDeleteOrUpdateAdapter<WikiArticle> =
        object : EntityDeleteOrUpdateAdapter<WikiArticle>() {
            override fun bind(statement: SQLiteStatement, entity: WikiArticle) {
                statement.bindText(1, entity.id)
            }

            override fun createQuery(): String = "DELETE FROM `wiki_articles` WHERE `id` = ?"
        }
    /** The schema's INSERT OR IGNORE and UPDATE of wiki_articles, over its columns. */
    val insertAdapterOfWikiArticle = MultiEntityInsertionAdapter(this, 25)
    /**
     * Created with this DAO in the same way as insertAdapterOfWikiArticle. updateArticle and
     * updateList go through it.
     */
    val updateAdapterOfWikiArticle = RoomUpdateAdapter(this, 25)

    /**
     * Overwrites the stored row of the article's id with its fields.
     */
    override fun updateArticle(item: WikiArticle) {
        // The arguments false and true mean not read-only and inside a transaction. The call
        // blocks the calling thread until the block finishes and the transaction ends.
        performBlocking(database, false, true) { connection ->
            this@WikiArticleDao.updateAdapterOfWikiArticle.handle(connection, item)
        }
    }

    /**
     * Runs the inherited saveArticle inside a write transaction. The block ignores the connection
     * it is given and returns what the inherited call returns.
     */
    override fun saveArticle(item: WikiArticle): WikiArticle =
        performBlocking(database, false, true) { _ ->
            super@WikiArticleDao.saveArticle(item)
        }

    /**
     * Same wrapping for a list: one transaction covers the whole inherited saveArticles call.
     */
    override fun saveArticles(items: List<WikiArticle>): List<WikiArticle> =
        performBlocking(database, false, true) { _ ->
            super@WikiArticleDao.saveArticles(items)
        }

    /**
     * Updates every listed article by id in one transaction; ids not present are ignored.
     */
    override fun updateList(item: ArrayList<WikiArticle>) {
        performBlocking(database, false, true) { connection ->
            this@WikiArticleDao.updateAdapterOfWikiArticle.handleMultiple(connection, item)
        }
    }

    /**
     * Uses INSERT OR IGNORE, so an existing row with the same id is kept and -1 is returned.
     */
    override fun insertAndReturnId(item: WikiArticle): Long =
        performBlocking(database, false, true) { connection ->
            this@WikiArticleDao.insertAdapterOfWikiArticle.insertAndReturnId(connection, item)
        }

    /**
     * Every item goes through insertAdapterOfWikiArticle inside one transaction, so an exception
     * partway through rolls back the items already written.
     */
    override fun insertAllAndReturnIds(items: List<WikiArticle>): List<Long> =
        performBlocking(database, false, true) { connection ->
            this@WikiArticleDao.insertAdapterOfWikiArticle.insertAndReturnIdsList(connection, items)
        }

    /**
     * Passes id and likes to updateLikeCount and returns its changed-row count. A result of 0
     * means no article had that id.
     */
    override fun mapLikeCount(id: String, likes: LikeCountResponse): Int =
        updateLikeCount(id, likes)

    /** The stored like state of the article [id]; null when none is stored. */
    fun getLikeState(id: String): LikeCountResponse? =
        performBlocking(database, true, false, WikiArticleLoader(id, this, 1)) as LikeCountResponse?

    /**
     * The stored article [id] over the schema's columns, emitted again each time wiki_articles
     * changes; null while no row has this id.
     */
    fun observeStoredArticle(id: String): Flow<WikiArticle?> =
        createFlow(database, false, arrayOf("wiki_articles")) { WikiArticleLoader(id, this, 0).invoke(it) as WikiArticle? }

    /**
     * Encodes response with converters and binds it, or NULL when the encoding is null, together
     * with the id. It steps once and then reads the changed-row count. For example, an id that
     * matches one row returns 1, and an unknown id returns 0.
     */
    fun updateLikeCount(itemId: String, response: LikeCountResponse?): Int =
        performBlocking(database, false, true) { connection ->
            val _sql: String = "UPDATE wiki_articles SET likeCount = ? WHERE id = ?"
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = converters.encodeLikeCount(response)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, itemId)
                _stmt.step()
                // getTotalChangedRows reports the rows changed by the most recent statement on
                // this connection. It must run right after step and before any other write, or it
                // counts the wrong statement.
                getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

    /** Stores an article's comment total; no row changes when no article has [id]. */
    fun updateCommentCount(count: Int, id: String) {
        // The block's last expression is discarded. This function returns nothing and does not
        // report whether any row matched.
        performBlocking(database, false, true) { connection ->
            val _stmt: SQLiteStatement = connection.prepare("UPDATE wiki_articles SET commentCount = ? WHERE id = ?")
            try {
                _stmt.bindLong(1, count.toLong())
                _stmt.bindText(2, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Stores the flag as 1 or 0 for one id. An unknown id changes no row and raises no error.
     */
    override fun setSubscribed(id: String, isSubscribedForNotifications: Boolean) {
        performBlocking(database, false, true) { connection ->
            val _sql: String = "UPDATE wiki_articles SET subscribedForNotifications = ? WHERE id = ?"
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isSubscribedForNotifications) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Builds a flow that runs this SELECT when collected and again after each change to
     * wiki_articles. It emits the matching article, or null.
     */
    fun observeWikiArticle(wikiId: String): Flow<WikiArticle?> {
        val _sql = "SELECT * FROM wiki_articles WHERE id = ?"
        // The lambda owns its statement for each run: the statement is prepared, read and closed
        // on every re-query.
        return createFlow(database, false, arrayOf("wiki_articles"), { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, wikiId)
                // Only sixteen columns are looked up. _databaseSenderId, which updateAdapter
                // writes, is not read back here.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfCoverImageId: Int = getColumnIndexOrThrow(_stmt, "coverImageId")
                val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
                val _columnIndexOfLikeCount: Int = getColumnIndexOrThrow(_stmt, "likeCount")
                val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
                val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "updateDate")
                val _columnIndexOfAutoTranslated: Int =
                    getColumnIndexOrThrow(_stmt, "autoTranslated")
                val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
                val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
                val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
                val _columnIndexOfTtlUntil: Int = getColumnIndexOrThrow(_stmt, "ttlUntil")
                val _columnIndexOfTtl: Int = getColumnIndexOrThrow(_stmt, "ttl")
                val _columnIndexOfTtlForever: Int = getColumnIndexOrThrow(_stmt, "ttlForever")
                // A single step reads at most one row. If several rows shared the id, only the
                // first one returned would be used.
                val _result: WikiArticle?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSender: Users
                    val _tmpSenderId: String
                    _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
                    // The sender is rebuilt from the senderId column alone; no other sender field
                    // is read from this row.
                    _tmpSender = Users(_tmpSenderId)
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpCoverImageId: String?
                    if (_stmt.isNull(_columnIndexOfCoverImageId)) {
                        _tmpCoverImageId = null
                    } else {
                        _tmpCoverImageId = _stmt.getText(_columnIndexOfCoverImageId)
                    }
                    val _tmpImages: List<Attachment>
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfImages)
                    }
                    // decodeAttachments is typed to return a non-null List, so it has to produce
                    // one even when the column is NULL and _tmp is null.
                    _tmpImages = converters.decodeAttachments(_tmp)
                    val _tmpLikeCount: LikeCountResponse?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfLikeCount)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfLikeCount)
                    }
                    // A NULL likeCount column reaches decodeLikeCount as null, and the field
                    // itself is nullable.
                    _tmpLikeCount = converters.decodeLikeCount(_tmp_1)
                    val _tmpCreationDate: Long
                    _tmpCreationDate = _stmt.getLong(_columnIndexOfCreationDate)
                    val _tmpUpdateDate: Long
                    _tmpUpdateDate = _stmt.getLong(_columnIndexOfUpdateDate)
                    val _tmpAutoTranslated: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfAutoTranslated).toInt()
                    _tmpAutoTranslated = _tmp_2 != 0
                    val _tmpCommentCount: Int
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfCommentCount)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfCommentCount)
                    }
                    // commentCount and viewCount are stored as text and turned back into Int by
                    // the converter.
                    _tmpCommentCount = converters.decodeCommentCount(_tmp_3)
                    val _tmpLiked: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfLiked).toInt()
                    _tmpLiked = _tmp_4 != 0
                    val _tmpViewCount: Int
                    val _tmp_5: String?
                    if (_stmt.isNull(_columnIndexOfViewCount)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(_columnIndexOfViewCount)
                    }
                    _tmpViewCount = converters.decodeViewCount(_tmp_5)
                    val _tmpTtlUntil: Long
                    _tmpTtlUntil = _stmt.getLong(_columnIndexOfTtlUntil)
                    val _tmpTtl: Int
                    // ttl is stored as a long and narrowed with toInt, which keeps only the low 32
                    // bits. For example, 4294967297 would come back as 1.
                    _tmpTtl = _stmt.getLong(_columnIndexOfTtl).toInt()
                    val _tmpTtlForever: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfTtlForever).toInt()
                    // Each flag column counts as true when it is non-zero: a stored 1 gives true
                    // and 0 gives false.
                    _tmpTtlForever = _tmp_6 != 0
                    // The constructor is positional, so the argument order must match
                    // WikiArticle's parameters.
                    _result = WikiArticle(
                        _tmpId,
                        _tmpSender,
                        _tmpTitle,
                        _tmpContent,
                        _tmpCoverImageId,
                        _tmpImages,
                        _tmpLikeCount,
                        _tmpCreationDate,
                        _tmpUpdateDate,
                        _tmpAutoTranslated,
                        _tmpCommentCount,
                        _tmpLiked,
                        _tmpViewCount,
                        _tmpTtlUntil,
                        _tmpTtl,
                        _tmpTtlForever
                    )
                } else {
                    // When no row matches, for instance after the article's row is deleted, the
                    // flow emits null.
                    _result = null
                }
                // return@createFlow leaves only the lambda, and the finally block still closes the
                // statement first.
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Sets the flag to 1 for every listed id. This function has no way to clear the flag.
     */
    fun setSubscribedForNotifications(ids: List<String>) {
        // The SQL is built before the transaction because the number of placeholders depends on
        // ids.size.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE wiki_articles SET subscribedForNotifications = ? WHERE id IN (")
        // Each id adds one bound parameter, so a list longer than SQLite's host-parameter limit
        // makes prepare fail.
        val _inputSize: Int = ids.size
        // For example, two ids give IN (?,?). The flag 1 is bound at index 1, then the ids at
        // indices 2 and 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        performBlocking(database, false, true) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            try {
                // The first placeholder is the subscription flag, the ids follow it.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, 1L)
                _argIndex = 2
                // _argIndex advances once per id and ends at ids.size + 2.
                for (_item: String in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
