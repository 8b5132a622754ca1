package app.persistence

import androidx.paging.DataSource
import androidx.room.util.getTotalChangedRows
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.dao.InsertUpdateDao
import analytics.LikeCountMapper
import app.json.JsonConverter
import androidx.room.util.appendPlaceholders
import callbacks.DaoInvoker as LikeCountUpdate
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Every write goes through performBlocking with the same flags, so each call is one blocking write
 * transaction.
 */
@Suppress("unused", "SameParameterValue")
class FileDetailsDao(__db: RoomDatabase) :
    InsertUpdateDao<FileDetails>(), FileUploader, LikeCountMapper, RowAdapterOwner {
    override val converters: JsonConverter = JsonConverter()

    val converter: JsonConverter get() = converters

    val database: RoomDatabase = __db

    val insertAdapter = MultiEntityInsertionAdapter(this, 10)

    val updateAdapter = RoomUpdateAdapter(this, 10)

    // Runs the inherited upsertAll from within a write transaction.
    fun runSuperUpsertAll(items: List<FileDetails>, connection: SQLiteConnection) {
        super.upsertAll(items)
    }

    // Runs the inherited updateAndReturn from within a write transaction.
    fun runSuperUpdateAndReturn(details: FileDetails, connection: SQLiteConnection) {
        super.updateAndReturn(details)
    }

    override fun insertAndReturnId(item: FileDetails): Long {
        val function = FileDetailsWriteFunction(this, item, 0)
        return (performBlocking(database, false, true, function) as Number).toLong()
    }

    override fun insertAndReturnIdsList(items: List<FileDetails>): List<Long> {
        val function = DaoBatchFunction(10, this, items)
        return performBlocking(database, false, true, function)
    }

    override fun update(item: FileDetails) {
        val function = FileDetailsWriteFunction(this, item, 1)
        performBlocking(database, false, true, function)
    }

    override fun updateAll(item: ArrayList<FileDetails>) {
        val function = FileDetailsListFunction(this, item, 1)
        performBlocking(database, false, true, function)
    }

    override fun updateAndReturn(item: FileDetails): FileDetails {
        val function = FileDetailsWriteFunction(this, item, 2)
        return performBlocking(database, false, true, function) as FileDetails
    }

    override fun upsertAll(items: List<FileDetails>): List<FileDetails> {
        val function = FileDetailsListFunction(this, items, 0)
        return performBlocking(database, false, true, function) as List<FileDetails>
    }

    /**
     * Delegates to updateLikes, whose result is the count returned by LikeCountUpdate.
     */
    override fun mapLikeCount(id: String, likes: LikeCountResponse): Int {
        return updateLikes(id, likes)
    }

    override fun setSubscribed(id: String, subscribed: Boolean) {
        val function = SubscribedFlagFunction(subscribed, id, 3)
        performBlocking(database, false, true, function)
    }

    /** The stored file with this id in the sender's files; null when it is not stored. */
    fun findById(id: String, senderId: String): FileDetails? =
        (performBlocking(database, true, false, FileDetailsQuery(id, this, 1)) as FileDetails?)?.takeIf { it.senderId == senderId }

    /** The file's like counts as stored; null when the file or its counts are not stored. */
    fun getLikeState(id: String): LikeCountResponse? =
        performBlocking(database, true, false, FileDetailsQuery(id, this, 0)) as LikeCountResponse?

    /** The file's like counts, again each time the file_details table changes. */
    fun observeLikeState(id: String) =
        createFlow(database, false, arrayOf("file_details"), FileDetailsQuery(id, this, 0))

    /** Sets the comment count of the file [id]. */
    fun updateComments(id: String, commentCount: Int) {
        performBlocking(database, false, true, CommentCountUpdate(commentCount, id, 0))
    }

    /** Stores the like counts of several files, one update per file id. */
    fun updateLikes(likes: Map<out String?, LikeCountResponse?>) {
        for ((id, response) in likes) if (id != null) updateLikes(id, response)
    }

    fun updateLikes(id: String, response: LikeCountResponse?): Int {
        val update = LikeCountUpdate(14, this, response, id)
        return (performBlocking(database, false, true, update) as Number).toInt()
    }

    /**
     * The IN clause needs one placeholder per id, so the SQL is built at run time from the size of
     * the list.
     */
    fun setSubscribedForNotifications(ids: List<String>) {
        val builder = StringBuilder()
        builder.append("UPDATE file_details SET subscribedForNotifications = ? WHERE id IN (")
        // Appends the placeholders for ids.size values; with an empty list the clause becomes IN
        // (), which matches no rows.
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()
        // The first bind parameter is the subscribed value and the ids fill the placeholders after
        // it.
        val function = IdListStatementFunction(0, sql, ids)
        performBlocking(database, false, true, function)
    }

    // The documents app's reads (DocumentsAppViewModel, FilesBoundaryCallback, the folder loader).

    /** The stored file or folder [id], again each time the file_details table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getFileDetails(id: String): Flow<FileDetails> =
        (createFlow(database, false, arrayOf("file_details"), FileDetailsQuery(id, this, 1)) as Flow<FileDetails?>).filterNotNull()

    /** The stored files of the sender's folder [parentId], folders first, then by name, as the server sorts them. */
    @Suppress("UNCHECKED_CAST")
    fun getAppFiles(senderId: String, parentId: String): DataSource.Factory<Int, FileDetails> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM file_details WHERE senderId = ? AND parentId = ? ORDER BY folder DESC, name", 2
        )
        query.bindString(1, senderId)
        query.bindString(2, parentId)
        return ObservableQueryFactory(4, this, query) as DataSource.Factory<Int, FileDetails>
    }

    /** How many files of the sender's folder [parentId] are stored (the next page to load follows from it). */
    fun countFiles(senderId: String, parentId: String): Int = performBlocking(database, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM file_details WHERE senderId = ? AND parentId = ?")
        try {
            statement.bindText(1, senderId)
            statement.bindText(2, parentId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Drops the stored files of the sender's folder [parentId] before a refreshed first page is stored,
     * so that files deleted on the server disappear; gives the number of rows removed.
     */
    fun getParentId(senderId: String, parentId: String): Int = performBlocking(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM file_details WHERE senderId = ? AND parentId = ?")
        try {
            statement.bindText(1, senderId)
            statement.bindText(2, parentId)
            statement.step()
            getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }

    /** Removes the stored row of [item]'s file; gives the number of rows removed. */
    fun delete(item: FileDetails): Int = performBlocking(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM file_details WHERE id = ?")
        try {
            statement.bindText(1, item.id)
            statement.step()
            getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}
