/*
 * Stores comment rows in the `comment` table and loads attachments grouped by channel. Two
 * adapters built once in init hold the SQL and the mapping from entity fields to bind positions.
 * Each public write wraps its adapter call in performBlocking with a non-read-only transaction on
 * the shared RoomDatabase. upsert and fetchAll instead run the inherited ListState logic inside
 * such a transaction and ignore the connection they are given. The relation loader fills a
 * caller-supplied map keyed by channelId, splitting large key sets into batches before it builds
 * one IN query per batch.
 */
package app.persistence

import actions.ConnectionTask
import androidx.room.EntityDeleteOrUpdateAdapter
import app.json.JsonConverter
import base.ListState
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import entities.AttachmentEntity
import entities.CommentEntity
import keyedmaps.RelationMap
import rawsql.RawConnection
import rawsql.RawStatement
import relations.RelationBatching
import sqltext.Placeholders
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking

public class CommentDao(__db: RoomDatabase) :
    ListState<CommentEntity>() {
    /**
     * Converter shared by both directions: the insert adapter uses it to turn mentions into text,
     * and the attachment loader uses it to turn text back into contentType and storage values.
     */
    public val __converters: JsonConverter = JsonConverter()

    /**
     * Database that every performBlocking call in this class runs against; init assigns it from
     * the constructor parameter before building the adapters.
     */
    public val __db: RoomDatabase

    /**
     * Because the statement uses INSERT OR REPLACE, inserting a comment whose key already exists
     * replaces that row instead of failing with a conflict.
     */
    public val __insertAdapterOfCommentEntity: androidx.room.EntityInsertAdapter<CommentEntity>

    public val __deleteAdapterOfCommentEntity: EntityDeleteOrUpdateAdapter<CommentEntity>

    init {
        this.__db = __db
        // Bind positions must follow the column order in the query text, from 1 for id through 11
        // for deleted; reordering one without the other would write values into the wrong columns.
        this.__insertAdapterOfCommentEntity = object : androidx.room.EntityInsertAdapter<CommentEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `comment` (`id`,`serverId`,`channelId`,`messageId`,`authorId`,`message`,`creationDate`,`modificationDate`,`syncingState`,`mentions`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: CommentEntity) {
                statement.bindText(1, entity.commentId)
                val _tmpServerId: String? = entity.serverId
                // serverId may be absent and is then bound as SQL NULL; message at position 6
                // follows the same rule, while channelId, messageId and authorId are always bound
                // as text.
                if (_tmpServerId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpServerId)
                }
                statement.bindText(3, entity.channelId)
                statement.bindText(4, entity.messageId)
                statement.bindText(5, entity.authorId)
                val _tmpMessage: String? = entity.message
                if (_tmpMessage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpMessage)
                }
                statement.bindLong(7, entity.creationDate)
                statement.bindLong(8, entity.modificationDate)
                // The enum is stored by its constant name, not by its ordinal.
                statement.bindText(9, entity.syncingState.name)
                // mentions is a list, so the converter flattens it into one text value before it
                // is bound.
                val _tmp: String = __converters.fromListOfString(entity.mentions)
                statement.bindText(10, _tmp)
                // The Boolean is stored as an integer: true becomes 1 and false becomes 0.
                val _tmp_1: Int = if (entity.deleted) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
            }
        }
        // Rows are matched only on id, bound from commentId; no other field of the passed entity
        // takes part in the delete.
        this.__deleteAdapterOfCommentEntity =
            object : EntityDeleteOrUpdateAdapter<CommentEntity>() {
                protected override fun createQuery(): String =
                    "DELETE FROM `comment` WHERE `id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: CommentEntity) {
                    statement.bindText(1, entity.commentId)
                }
            }
    }

    /**
     * Inserts one comment in a write transaction and returns the id that insertAndReturnId
     * reports.
     */
    public override fun insert(item: CommentEntity): Long = performBlocking(__db, false, true,
        { _connection ->
            val _result: Long = __insertAdapterOfCommentEntity.insertAndReturnId(_connection, item)
            _result
        })

    /**
     * Inserts every item inside one transaction and returns one id per input item, in input order.
     */
    public override fun insertAll(items: List<CommentEntity>): List<Long> =
        performBlocking(__db, false, true,
            { _connection ->
                val _result: List<Long> = __insertAdapterOfCommentEntity.insertAndReturnIdsList(_connection, items)
                _result
            })

    /**
     * Deletes by id inside a write transaction; if no row has that id, nothing changes.
     */
    public override fun delete(item: CommentEntity) {
        performBlocking(__db, false, true, { _connection ->
            __deleteAdapterOfCommentEntity.handle(_connection, item)
            Unit
        })
    }

    /**
     * All deletions share one transaction, so an exception part-way through rolls them all back.
     */
    public override fun deleteAll(items: ArrayList<CommentEntity>) {
        performBlocking(__db, false, true, { _connection ->
            __deleteAdapterOfCommentEntity.handleMultiple(_connection, items)
            Unit
        })
    }

    /**
     * The connection passed to the block is not used: the inherited upsert does the work, and
     * performBlocking only supplies the surrounding write transaction. The same item is returned
     * afterwards.
     */
    public override fun upsert(item: CommentEntity): CommentEntity =
        performBlocking(__db, false, true,
            { _ ->
                super@CommentDao.upsert(item)
                item
            })

    /**
     * Follows the same pattern as upsert: the inherited fetchAll runs inside a write transaction,
     * and the input list itself is returned.
     */
    public override fun fetchAll(items: List<CommentEntity>): List<CommentEntity> =
        performBlocking(__db, false, true,
            { _ ->
                super@CommentDao.fetchAll(items)
                items
            })

    /**
     * Appends AttachmentEntity objects to the list stored under each matching channelId key. The
     * caller must create those lists beforehand, because rows are added only where the map already
     * has a list. Keys with no attachments keep their list unchanged.
     */
    public fun __fetchRelationshipattachmentAsAttachmentEntity(
        _connection: RawConnection,
        _map: RelationMap<String, MutableList<AttachmentEntity>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        // With no keys to look up, the method returns before any statement is prepared.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches
        if (_map.size > 999) {
            // The 999 limit matches SQLite's long-standing default cap on bound parameters. Above
            // it, the map goes to RelationBatching.recursiveFetch, and the lambda re-enters this
            // method for each smaller map it receives. For example, a map with 1500 keys never
            // reaches the single-query path below.
            RelationBatching.recursiveFetch(_map, true, { _tmpMap ->
                this@CommentDao.__fetchRelationshipattachmentAsAttachmentEntity(_connection, _tmpMap)
                Unit
            })
            return
        }
        // The bind loop below fills positions 1 through the key count, so the placeholders
        // appended here must number exactly the key count.
        val _stmtBuilder: StringBuilder = StringBuilder()
        _stmtBuilder.append("SELECT `id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation` FROM `attachment` WHERE `channelId` IN (")
        val _inputSize: Int = __mapKeySet.size
        Placeholders.append(_inputSize, _stmtBuilder)
        _stmtBuilder.append(")")
        val _sql: String = _stmtBuilder.toString()
        val _stmt: RawStatement = _connection.prepare(_sql)
        // Keys are bound in set iteration order. Their order does not matter, because each result
        // row is matched back to its key by its channelId value.
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the result has no channelId column, the method returns with nothing added; the
            // finally block still closes the statement.
            val _itemChannelIdIndex: Int = getColumnIndex(_stmt, "channelId")
            if (_itemChannelIdIndex == (-1)) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemChannelIdIndex)
                // A row whose channelId is not a key of the map is skipped.
                val _tmpRelation: MutableList<AttachmentEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: AttachmentEntity
                    val _tmpId: String
                    // Columns are read by fixed positions 0 to 18, which follow the order of the
                    // SELECT list rather than looked-up indexes. Editing that list means
                    // renumbering every read below.
                    _tmpId = _stmt.getText(0)
                    val _tmpServerId: String?
                    if (_stmt.isNull(1)) {
                        _tmpServerId = null
                    } else {
                        _tmpServerId = _stmt.getText(1)
                    }
                    val _tmpChannelId: String
                    _tmpChannelId = _stmt.getText(2)
                    val _tmpName: String?
                    if (_stmt.isNull(3)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(3)
                    }
                    val _tmpOriginalMimeType: String?
                    if (_stmt.isNull(4)) {
                        _tmpOriginalMimeType = null
                    } else {
                        _tmpOriginalMimeType = _stmt.getText(4)
                    }
                    val _tmp: String?
                    if (_stmt.isNull(5)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(5)
                    }
                    // contentType is stored as nullable text, and the converter turns it into
                    // AttachmentType; when the column is NULL, the converter receives null.
                    val _tmpContentType: AttachmentType? = __converters.toAttachmentType(_tmp)
                    val _tmpLength: Long?
                    if (_stmt.isNull(6)) {
                        _tmpLength = null
                    } else {
                        _tmpLength = _stmt.getLong(6)
                    }
                    val _tmpCreated: Long?
                    if (_stmt.isNull(7)) {
                        _tmpCreated = null
                    } else {
                        _tmpCreated = _stmt.getLong(7)
                    }
                    val _tmpModified: Long?
                    if (_stmt.isNull(8)) {
                        _tmpModified = null
                    } else {
                        _tmpModified = _stmt.getLong(8)
                    }
                    val _tmpDownloadUrl: String?
                    if (_stmt.isNull(9)) {
                        _tmpDownloadUrl = null
                    } else {
                        _tmpDownloadUrl = _stmt.getText(9)
                    }
                    val _tmpLocalUri: String?
                    if (_stmt.isNull(10)) {
                        _tmpLocalUri = null
                    } else {
                        _tmpLocalUri = _stmt.getText(10)
                    }
                    val _tmpFileId: String?
                    if (_stmt.isNull(11)) {
                        _tmpFileId = null
                    } else {
                        _tmpFileId = _stmt.getText(11)
                    }
                    val _tmp_1: String?
                    if (_stmt.isNull(12)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(12)
                    }
                    val _tmpStorage: AttachmentStorage? = __converters.toAttachmentStorage(_tmp_1)
                    // storageAvailable is an integer column read into a nullable Boolean: NULL
                    // stays null, 0 becomes false, and any other value, such as 1 or 2, becomes
                    // true.
                    val _tmp_2: Int?
                    if (_stmt.isNull(13)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(13).toInt()
                    }
                    val _tmpStorageAvailable: Boolean?
                    if (_tmp_2 == null) {
                        _tmpStorageAvailable = null
                    } else {
                        _tmpStorageAvailable = (_tmp_2 != 0)
                    }
                    val _tmpWebViewLink: String?
                    if (_stmt.isNull(14)) {
                        _tmpWebViewLink = null
                    } else {
                        _tmpWebViewLink = _stmt.getText(14)
                    }
                    // width, height and orientation are read as 64-bit values and narrowed with
                    // toInt, so a stored value outside Int range wraps around.
                    val _tmpWidth: Int?
                    if (_stmt.isNull(15)) {
                        _tmpWidth = null
                    } else {
                        _tmpWidth = _stmt.getLong(15).toInt()
                    }
                    val _tmpHeight: Int?
                    if (_stmt.isNull(16)) {
                        _tmpHeight = null
                    } else {
                        _tmpHeight = _stmt.getLong(16).toInt()
                    }
                    val _tmpDisplayName: String?
                    if (_stmt.isNull(17)) {
                        _tmpDisplayName = null
                    } else {
                        _tmpDisplayName = _stmt.getText(17)
                    }
                    val _tmpOrientation: Int?
                    if (_stmt.isNull(18)) {
                        _tmpOrientation = null
                    } else {
                        _tmpOrientation = _stmt.getLong(18).toInt()
                    }
                    _item_1 = AttachmentEntity(_tmpId,_tmpServerId,_tmpChannelId,_tmpName,_tmpOriginalMimeType,_tmpContentType,_tmpLength,_tmpCreated,_tmpModified,_tmpDownloadUrl,_tmpLocalUri,_tmpFileId,_tmpStorage,_tmpStorageAvailable,_tmpWebViewLink,_tmpWidth,_tmpHeight,_tmpDisplayName,_tmpOrientation)
                    // Each mapped row is appended without any check, so calling this method twice
                    // with the same map adds every attachment twice.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closing in finally releases the statement on every exit, including the early return
            // and any exception thrown while mapping.
            _stmt.close()
        }
    }

    /**
     * Runs a ConnectionTask built from this DAO, the response and the id inside a write
     * transaction, and returns the Int that the task produces.
     */
    public fun countLikes(id: String, response: LikeCountResponse?): Int =
        performBlocking(__db, false, true, ConnectionTask(9, this, response, id))
}
