/*
 * Implements BaseDao for Comment on a RoomDatabase. Each write builds a small
 * function-of-connection object and hands it to Room's performBlocking with isReadOnly false and
 * inTransaction true, then casts the untyped result to the type the BaseDao signature promises.
 * The integer passed to each block decides which branch of that block runs.
 */
package app.persistence

import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.Attachment
import app.model2.Comment
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.room.util.getTotalChangedRows
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import androidx.room.util.recursiveFetchArrayMap

/**
 * DAO of comment in CoyoMemoryDatabase. Single writes go through CommentWriteBlock, list writes
 * through TimelineListLoader and DaoOperation case 4; the comment pages read through
 * TimelineRowReader, which decodes with [converters] and loads each comment's attachments with
 * [loadAttachments].
 */
class CommentDao(__db: RoomDatabase) : BaseDao<Comment>() {

    val database: RoomDatabase = __db

    val db: RoomDatabase get() = database

    /**
     * A single converter instance serves every query class that reaches it through the DAO, such
     * as CommentByIdQuery.
     */
    val converters = JsonConverter()

    /**
     * These two adapters are used by the insert branch and the update branch of CommentWriteBlock.
     */
    val insertAdapter = MultiEntityInsertionAdapter(this, 5)

    val updateAdapter = RoomUpdateAdapter(this, 5)

    override fun insert(item: Comment): Long {
        // Passes 1, which CommentWriteBlock routes to insertAndReturnId; the id comes back as
        // Any?, so it is cast to Number and widened with toLong.
        return (performBlocking(database, false, true, CommentWriteBlock(this, item, 1)) as Number).toLong()
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAll(items: List<Comment>): List<Long> {
        return performBlocking(database, false, true, DaoOperation(4, this, items)) as List<Long>
    }

    override fun update(item: Comment) {
        // Passes 2, which matches no explicit case in CommentWriteBlock and therefore falls to its
        // update branch; the Unit it returns is discarded.
        performBlocking(database, false, true, CommentWriteBlock(this, item, 2))
    }

    @Suppress("UNCHECKED_CAST")
    override fun updateAll(item: ArrayList<Comment>) {
        // The caller's list object itself is handed on, cast to ArrayList<Any?>; the cast is
        // unchecked, so the element type is not verified at this point.
        performBlocking(database, false, true, TimelineListLoader(this, item as ArrayList<Any?>, 0))
    }

    override fun upsert(item: Comment): Comment {
        // Passes 0, so the block calls writeComment and answers the very Comment given here, and
        // callers get back their own instance.
        return performBlocking(database, false, true, CommentWriteBlock(this, item, 0)) as Comment
    }

    @Suppress("UNCHECKED_CAST")
    override fun upsertAll(items: List<Comment>): List<Comment> {
        // Unlike updateAll, this copies the items into a new ArrayList before handing them to the
        // loader.
        return performBlocking(database, false, true, TimelineListLoader(this, ArrayList<Any?>(items), 1)) as List<Comment>
    }

    /**
     * Fills the list of each comment id in map with the attachments stored under that id (their
     * channelId); ids without a list in the map are skipped.
     */
    fun loadAttachments(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<Attachment>>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        // More keys than SQLite binds in one statement are fetched in chunks.
        if (map.size > 999) {
            // recursiveFetchArrayMap splits the map into smaller maps and calls back for each one,
            // so every recursive call stays within the limit and reaches the query path below.
            recursiveFetchArrayMap(map, true) { loadAttachments(connection, it) }
            return
        }
        // Row fields are read by fixed position below, so the order of this column list must match
        // positions 0 to 18 in the Attachment mapping.
        val builder = StringBuilder("SELECT `id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation` FROM `attachment` WHERE `channelId` IN (")
        // Appends one comma-separated placeholder per key; with 3 keys, the statement ends in IN
        // (?,?,?).
        appendPlaceholders(builder, keys.size)
        builder.append(")")
        val statement = connection.prepare(builder.toString())
        try {
            var argIndex = 1
            for (key in keys) {
                statement.bindText(argIndex, key)
                argIndex++
            }
            // If the channelId column cannot be found, the method returns with the lists
            // untouched, and the finally block still closes the statement.
            val channelIdIndex = getColumnIndex(statement, "channelId")
            if (channelIdIndex == -1) {
                return
            }
            while (statement.step()) {
                val attachments = map[statement.getText(channelIdIndex)] ?: continue
                // Attachments are appended and the lists are never cleared first, so filling the
                // same map twice lists each attachment twice.
                attachments.add(
                    Attachment(
                        id = statement.getText(0),
                        serverId = if (statement.isNull(1)) null else statement.getText(1),
                        channelId = statement.getText(2),
                        name = if (statement.isNull(3)) null else statement.getText(3),
                        originalMimeType = if (statement.isNull(4)) null else statement.getText(4),
                        contentType = JsonConverter.toAttachmentType(if (statement.isNull(5)) null else statement.getText(5)),
                        length = if (statement.isNull(6)) null else statement.getLong(6),
                        created = if (statement.isNull(7)) null else statement.getLong(7),
                        modified = if (statement.isNull(8)) null else statement.getLong(8),
                        downloadUrl = if (statement.isNull(9)) null else statement.getText(9),
                        localUri = if (statement.isNull(10)) null else statement.getText(10),
                        fileId = if (statement.isNull(11)) null else statement.getText(11),
                        storage = JsonConverter.toAttachmentStorage(if (statement.isNull(12)) null else statement.getText(12)),
                        storageAvailable = if (statement.isNull(13)) null else statement.getLong(13).toInt() != 0,
                        webViewLink = if (statement.isNull(14)) null else statement.getText(14),
                        width = if (statement.isNull(15)) null else statement.getLong(15).toInt(),
                        height = if (statement.isNull(16)) null else statement.getLong(16).toInt(),
                        displayName = if (statement.isNull(17)) null else statement.getText(17),
                        orientation = if (statement.isNull(18)) null else statement.getLong(18).toInt()
                    )
                )
            }
        } finally {
            statement.close()
        }
    }

    /** Stores [response] as the like count of the comment [id]; answers the number of rows changed. */
    fun countLikes(id: String, response: LikeCountResponse?): Int =
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("UPDATE comment SET likeCountResponse = ? WHERE id = ?")
            try {
                val value = converters.encodeLikeCount(response)
                // A null encoding is bound as SQL NULL, which clears the stored like count.
                if (value == null) statement.bindNull(1) else statement.bindText(1, value)
                statement.bindText(2, id)
                statement.step()
            } finally {
                statement.close()
            }
            // Read after the statement has run and been closed; an id with no matching row gives
            // 0.
            getTotalChangedRows(connection)
        }

    /**
     * Kotlin allows super calls only inside the class's own members, so these wrappers let the
     * companion functions reach BaseDao's upserts.
     */
    private fun superUpsert(item: Comment): Comment = super.upsert(item)

    private fun superUpsertAll(items: List<Comment>): List<Comment> = super.upsertAll(items)

    companion object {
        // Run the inherited upserts inside the transaction opened by upsert and upsertAll; the
        // connection is that transaction's.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun writeComment(dao: CommentDao, comment: Comment, connection: SQLiteConnection) {
            // The connection is not forwarded; the inherited upsert is given only the comment.
            dao.superUpsert(comment)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun writeList(dao: CommentDao, list: ArrayList<Any?>, connection: SQLiteConnection) {
            dao.superUpsertAll(list as List<Comment>)
        }
    }
}
