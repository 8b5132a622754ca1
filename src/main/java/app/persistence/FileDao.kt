package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.json.JsonConverter
import app.model2.AttachmentUpload

/**
 * DAO of attachment_upload in CoyoDatabase: the record that ties an uploaded file to a channel and,
 * once sent, to its attachment. Writes run through [UploadTask] (mode 0 insert, 1 delete, 2 upsert,
 * other update) inside one write transaction.
 */
class FileDao(val __db: RoomDatabase) : ListState<AttachmentUpload>() {

    /** Maps the stored uploadState text of the joined file_upload rows ([PendingUploadQuery]). */
    val jsonConverter = JsonConverter()

    val insertAdapter = EntityInsertAdapter(1)

    val deleteAdapter = EntityBindingAdapter(2)

    val updateAdapter = EntityBindingAdapter(3)

    override fun insertAndGetId(item: AttachmentUpload): Long =
        (performBlocking(__db, false, true, UploadTask(this, item, 0)) as Number).toLong()

    override fun insertAllAndGetIds(items: List<AttachmentUpload>): List<Long> =
        performBlocking(__db, false, true) { connection ->
            items.map { insertAdapter.insertAndReturnId(connection, it) }
        }

    override fun update(item: AttachmentUpload) {
        performBlocking(__db, false, true, UploadTask(this, item, 3))
    }

    override fun updateAll(item: ArrayList<AttachmentUpload>) {
        performBlocking(__db, false, true) { connection ->
            item.forEach { updateAdapter.handle(connection, it) }
        }
    }

    fun delete(item: AttachmentUpload) {
        performBlocking(__db, false, true, UploadTask(this, item, 1))
    }

    /** Upsert in one transaction: [UploadTask] mode 2 runs [runSuperInsert] on its connection. */
    override fun upsert(item: AttachmentUpload): AttachmentUpload =
        performBlocking(__db, false, true, UploadTask(this, item, 2)) as AttachmentUpload

    /** The insert-then-update upsert of [ListState], run inside the caller's transaction. */
    fun runSuperInsert(item: AttachmentUpload, connection: SQLiteConnection): AttachmentUpload =
        super.upsert(item)

}
