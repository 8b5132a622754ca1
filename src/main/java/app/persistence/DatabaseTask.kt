/*
 * Runs one database operation for one of many DAOs through a single function object. The caller
 * picks the operation by kind and supplies two untyped arguments, and invoke receives the SQLite
 * connection and does the work. Most kinds hand a collection of entities to an adapter owned by
 * the DAO. Inserts return the adapter's result list, while update, upsert and delete return Unit.
 * Kinds 0 and 8 prepare and step their own query, and kind 22 loops over a map without using the
 * connection. Which of payload and context holds the DAO differs by kind, so the construction site
 * must match the branch.
 */
package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model2.News
import app.model2.TimelineItem
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle as WikiArticleEntity
import app.model2.Message2
import app.model2.Page
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import app.model2.UnreadMessageCount
import app.model2.VideoPreviewData
import app.model2.Widget
import app.model2.TranslationsEntity
import app.model2.TimeTrackingEntity
import app.model2.ContactSummary
import app.model2.Permissions2
import app.model2.Notification2
import app.model2.PluginEntity
import com.quaranix.messenger.android.io.model.receive.ManifestResponse

// Runs one of several database and callback blocks, chosen by [kind].
class DatabaseTask constructor(val kind: Int, val payload: Any?, val context: Any?) : Function1<Any?, Any?> {

    /**
     * Builds kind 1, the news insert. The list goes into payload and the DAO into context, which
     * matches the casts in that branch; most other kinds expect the DAO in payload.
     */
    constructor(dao: NewsDaoImpl, list: List<*>) : this(1, list, dao)

    /**
     * Every branch except 22 casts the argument to SQLiteConnection, so anything else fails with
     * ClassCastException before any SQL runs. The function has a block body and the when is only a
     * statement, so each branch must end in return or throw.
     */
    override fun invoke(it: Any?): Any? {
        // Kinds 0 to 24 are handled. Any other value reaches the else branch, which throws
        // IllegalArgumentException naming the kind.
        when (kind) {
            0 -> {
                // Kind 0 reads the stored like count for one news id: payload is the id and
                // context is the DAO.
                val id = payload as String
                val `this` = context as NewsDaoImpl
                val connection = it as SQLiteConnection
                val _sql: String = "SELECT likeCountResponse FROM news WHERE id = ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // SQLite placeholders are numbered from 1, so index 1 binds the single ? in
                    // the WHERE clause.
                    _stmt.bindText(_argIndex, id)
                    // step() returns false when no row matches, so an unknown id yields null
                    // rather than an error. Only the first row is read.
                    return if (_stmt.step()) {
                        val _tmp: String?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(0)
                        }
                        // The raw text, possibly null, goes to the DAO's
                        // observers.decodeLikeCount, and its result becomes the return value.
                        `this`.observers.decodeLikeCount(_tmp)
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally releases the prepared statement both on return and when
                    // an exception is thrown.
                    _stmt.close()
                }
            }
            1 -> {
                val `this` = context as NewsDaoImpl
                val posts = payload as List<News>
                val connection = it as SQLiteConnection
                // Hands the whole list to the adapter in one call on the supplied connection and
                // returns the adapter's result.
                return `this`.insertAdapter.insertAndReturnIdsList(connection, posts)
            }
            2 -> {
                // Kinds 2 to 7 and 9 to 24 take the DAO from payload and the data from context,
                // the reverse of kinds 0, 1 and 8.
                val `this` = payload as NotificationDao
                val t = context as List<Notification2>
                val connection = it as SQLiteConnection
                return `this`.insertAdapter.insertAndReturnIdsList(connection, t)
            }
            3 -> {
                val `this` = payload as PageDao
                val pages = context as List<Page>
                val connection = it as SQLiteConnection
                return `this`.insertAdapter.insertAndReturnIdsList(connection, pages)
            }
            4 -> {
                val `this` = payload as PermissionsDao
                val entities = context as List<Permissions2>
                val connection = it as SQLiteConnection
                return `this`.__insertAdapterOfPermissions2.insertAndReturnIdsList(connection, entities)
            }
            5 -> {
                val `this` = payload as PermissionsDao
                // Update, upsert and delete kinds cast context to ArrayList. A List of another
                // implementation fails here with ClassCastException, even though the insert kinds
                // accept any List.
                val entries = context as ArrayList<Permissions2>
                val connection = it as SQLiteConnection
                // Any result of handleMultiple is discarded, and the branch returns Unit.
                `this`.__updateAdapterOfPermissions2.handleMultiple(
                    connection,
                    entries
                )
                return Unit
            }
            6 -> {
                val `this` = payload as PluginDao
                val posts = context as List<PluginEntity>
                val connection = it as SQLiteConnection
                return `this`.__insertAdapterOfChannelItem.insertAndReturnIdsList(connection, posts)
            }
            7 -> {
                val `this` = payload as PluginDao
                val entities = context as ArrayList<PluginEntity>
                val connection = it as SQLiteConnection
                `this`.__updateAdapterOfChannelItem.handleMultiple(
                    connection,
                    entities
                )
                return Unit
            }
            8 -> {
                val id = payload as String
                val `this` = context as PluginDao
                val connection = it as SQLiteConnection
                // Kind 8 loads exactly one plugin row by id: payload is the id and context is the
                // DAO.
                val _sql: String = "SELECT * FROM plugins WHERE id = ? "
                val _stmt: SQLiteStatement = connection.prepare(_sql)

                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id)
                    // SELECT * leaves the column order to the table definition, so positions are
                    // looked up by name. A missing column throws before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfManifestResponse: Int = getColumnIndexOrThrow(_stmt, "manifest")
                    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                    val _cursorIndexOfRestricted: Int = getColumnIndexOrThrow(_stmt, "restricted")
                    val _result: PluginEntity
                    if (_stmt.step()) {
                        val _tmpId: String
                        // The id is read with getText and no null check, so this column is treated
                        // as non-null.
                        _tmpId = _stmt.getText(_cursorIndexOfId)
                        val _tmpManifestResponse: ManifestResponse?
                        val _tmp: String?
                        if (_stmt.isNull(_cursorIndexOfManifestResponse)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_cursorIndexOfManifestResponse)
                        }
                        // Stored manifest text is turned into a ManifestResponse by the DAO's
                        // converters. A NULL column skips the conversion.
                        if (_tmp != null) {
                            _tmpManifestResponse = `this`.converters.manifestResponse(_tmp)
                        } else {
                            _tmpManifestResponse = null
                        }
                        // A NULL column and a null converter result both end here. Either one
                        // throws IllegalStateException, so no PluginEntity is built without a
                        // manifest.
                        if (_tmpManifestResponse == null) {
                            throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.model.receive.ManifestResponse', but it was NULL.")
                        }
                        val _tmpEnabled: Boolean
                        val _tmp_1: Int
                        // Booleans are stored as integers and any non-zero value means true, so 1
                        // gives true and 0 gives false.
                        _tmp_1 = _stmt.getLong(_cursorIndexOfEnabled).toInt()
                        _tmpEnabled = _tmp_1 != 0
                        val _tmpRestricted: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_cursorIndexOfRestricted).toInt()
                        _tmpRestricted = _tmp_2 != 0
                        _result = PluginEntity(_tmpId, _tmpManifestResponse, _tmpEnabled, _tmpRestricted)
                    } else {
                        // When no row matches, error throws IllegalStateException instead of
                        // returning null. The finally block still closes the statement.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.persistence.`data`.PluginEntity>.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                val `this` = payload as ContactDao
                val t = context as List<app.model2.Contact>
                val connection = it as SQLiteConnection
                return `this`.__insertionAdapterOfContact.insertAndReturnIdsList(connection, t)
            }
            10 -> {
                val `this` = payload as MessageDao
                val entries = context as ArrayList<Message2>
                val connection = it as SQLiteConnection
                `this`.updateAdapter.handleMultiple(
                    connection,
                    entries
                )
                return Unit
            }
            11 -> {
                val `this` = payload as MessageDao
                val messages = context as List<Message2>
                val connection = it as SQLiteConnection
                return `this`.insertAdapter.insertAndReturnIdsList(connection, messages)
            }
            12 -> {
                val `this` = payload as SenderDao
                val senders = context as List<ContactSummary>
                val connection = it as SQLiteConnection
                return `this`.insertAdapter.insertAndReturnIdsList(connection, senders)
            }
            13 -> {
                val `this` = payload as TimeTrackingDao
                val entities = context as ArrayList<TimeTrackingEntity>
                val connection = it as SQLiteConnection
                // Kind 13 runs the DAO's upsertAdapter over the entries and returns Unit, like the
                // update and delete kinds.
                `this`.upsertAdapter.handleMultiple(
                    connection,
                    entities
                )
                return Unit
            }
            14 -> {
                val `this` = payload as TimeTrackingDao
                val entities = context as List<TimeTrackingEntity>
                val connection = it as SQLiteConnection
                return `this`.insertAdapter.insertAndReturnIdsList(connection, entities)
            }
            15 -> {
                val `this` = payload as TimelineItemRelationDao
                val entities = context as ArrayList<TimelineItem>
                val connection = it as SQLiteConnection
                `this`.updateAdapter.handleMultiple(
                    connection,
                    entities
                )
                return Unit
            }
            16 -> {
                val `this` = payload as TranslationsDao
                val entries = context as ArrayList<TranslationsEntity>
                val connection = it as SQLiteConnection
                // Kinds 16, 18 and 19 remove the given entries through each DAO's deleteAdapter.
                `this`.deleteAdapter.handleMultiple(
                    connection,
                    entries
                )
                return Unit
            }
            17 -> {
                val `this` = payload as UnreadCountDao
                val entities = context as List<UnreadMessageCount>
                val connection = it as SQLiteConnection
                return `this`.insertAdapter.insertAndReturnIdsList(connection, entities)
            }
            18 -> {
                val `this` = payload as UnreadCountDao
                val entries = context as ArrayList<UnreadMessageCount>
                val connection = it as SQLiteConnection
                `this`.deleteAdapter.handleMultiple(
                    connection,
                    entries
                )
                return Unit
            }
            19 -> {
                val `this` = payload as VideoPreviewDataDao
                val entries = context as ArrayList<VideoPreviewData>
                val connection = it as SQLiteConnection
                `this`.deleteAdapter.handleMultiple(
                    connection,
                    entries
                )
                return Unit
            }
            20 -> {
                val `this` = payload as VideoPreviewDataDao
                val entities = context as List<VideoPreviewData>
                val connection = it as SQLiteConnection
                return `this`.insertAdapter.insertAndReturnIdsList(connection, entities)
            }
            21 -> {
                val `this` = payload as WidgetDao
                val entries = context as ArrayList<Widget>
                val connection = it as SQLiteConnection
                `this`.updateAdapter.handleMultiple(
                    connection,
                    entries
                )
                return Unit
            }
            22 -> {
                val `this` = payload as WikiArticleDao
                val counts = context as Map<String, LikeCountResponse>
                // Kind 22 never reads the connection argument, so it may be anything. Each map key
                // is passed with its value to updateLikeCount, one call per entry.
                for (id in counts.keys) {
                    `this`.updateLikeCount(id, counts.get(id))
                }
                return Unit
            }
            23 -> {
                val `this` = payload as WikiArticleDao
                val entities = context as ArrayList<WikiArticleEntity>
                val connection = it as SQLiteConnection
                // Kind 23 inserts articles with insertAdapter.handleMultiple, so unlike the other
                // insert kinds it returns Unit rather than a result list.
                `this`.insertAdapter.handleMultiple(
                    connection,
                    entities
                )
                return Unit
            }
            24 -> {
                val `this` = payload as WikiArticleWidgetDao
                val entries = context as ArrayList<WikiArticleWidget>
                val connection = it as SQLiteConnection
                `this`.__updateAdapterOfWikiArticleWidget.handleMultiple(
                    connection,
                    entries
                )
                return Unit
            }
            else -> throw IllegalArgumentException("DatabaseTask kind $kind")
        }
    }
}
