package app.persistence

import app.dao.ListState
import app.json.JsonConverter
import app.model2.Attachment
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/**
 * Attachment writes all use selector 2 on the insert and update adapters. The statement binder
 * uses EntityBindingAdapter class 0, which is the attachment delete by id.
 */
class AttachmentDao(val database: RoomDatabase) : ListState<Attachment>() {
    val converters: JsonConverter
    val insertAdapter: MultiEntityInsertionAdapter
    val statementBinder: EntityBindingAdapter
    val updateAdapter: RoomUpdateAdapter

    init {
        this.converters = JsonConverter()
        this.insertAdapter = MultiEntityInsertionAdapter(this, 12)
        this.statementBinder = EntityBindingAdapter(0)
        this.updateAdapter = RoomUpdateAdapter(this, 12)
    }

    /**
     * The third EntityInvoker argument picks the operation. Here 3 inserts (2 would update), 1
     * insert-and-return, 3 returns the row id, and 0 updates and counts.
     */
    override fun insert(item: Attachment) {
        performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 3) as Function1<SQLiteConnection, Any?>
        )
    }

    override fun insertAll(item: ArrayList<Attachment>) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, item)
        }
    }

    override fun insertAndReturn(item: Attachment): Attachment {
        return performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 1) as Function1<SQLiteConnection, Any?>
        ) as Attachment
    }

    override fun insertAndReturnIds(items: List<Attachment>): List<Long> {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, items)
        }
    }

    override fun insertAndReturnId(item: Attachment): Long {
        return (performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 3) as Function1<SQLiteConnection, Any?>
        ) as Number).toLong()
    }

    /**
     * The count comes back as a Number and is narrowed to Int, so it is the number of rows
     * touched.
     */
    fun updateAndCount(item: Attachment): Int {
        return (performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 0) as Function1<SQLiteConnection, Any?>
        ) as Number).toInt()
    }

    /** The attachment stored under the local [id], or null. */
    fun getAttachment(id: String): Attachment? =
        performBlocking(database, true, false, AttachmentQuery(id, this, 1)) as Attachment?

    /** Deletes the stored [item] (statementBinder is the attachment's DELETE by id). */
    fun deleteAttachment(item: Attachment) = updateAndCount(item)

    /** Stores the web view link of an attachment kept in external storage. */
    fun updateLink(id: String, link: String) {
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("UPDATE attachment SET webViewLink = ? WHERE id = ?")
            try {
                statement.bindText(1, link)
                statement.bindText(2, id)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    // Runs the inherited insertAndReturn for EntityInvoker, inside the transaction insertAndReturn
    // opened; the connection is not used.
    private fun superInsertAndReturn(item: Attachment): Attachment = super.insertAndReturn(item)

    companion object {
        @JvmStatic
        fun invokeSuperInsert(dao: AttachmentDao, item: Attachment, connection: SQLiteConnection) {
            dao.superInsertAndReturn(item)
        }
    }
}
