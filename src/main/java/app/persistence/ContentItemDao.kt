package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.AttachmentUpload
import app.tasks.DaoBatchTask

/**
 * Every write runs through performBlocking with the flags false and true, so each call takes a
 * blocking write transaction on the database.
 */
class ContentItemDao(__db: RoomDatabase) : BaseDao<AttachmentUpload>() {
    val __converter: JsonConverter = JsonConverter()

    val database: RoomDatabase = __db

    /**
     * The numbers passed to the adapters select their behaviour, so the update and delete adapters
     * share a class but differ in mode.
     */
    val insertAdapter = EntityInsertAdapter(1)

    val updateAdapter = EntityBindingAdapter(2)

    val deleteAdapter = EntityBindingAdapter(3)

    // Runs the inherited updateAndReturn from within a write transaction.
    fun runSuperUpdateAndReturn(item: AttachmentUpload, connection: SQLiteConnection) {
        super.updateAndReturn(item)
    }

    override fun insertAndReturnId(item: AttachmentUpload): Long {
        val function = ContentItemWriteFunction(this, item, 0)
        // The write function returns Any?, so the row id is cast through Number before widening to
        // Long.
        return (performBlocking(database, false, true, function) as Number).toLong()
    }

    override fun insertAndReturnIdsList(items: List<AttachmentUpload>): List<Long> {
        val task = DaoBatchTask(23, this, items)
        return performBlocking(database, false, true, task) as List<Long>
    }

    override fun update(item: AttachmentUpload) {
        val function = ContentItemWriteFunction(this, item, 1)
        performBlocking(database, false, true, function)
    }

    override fun updateAll(item: ArrayList<AttachmentUpload>) {
        val task = DaoBatchTask(22, this, item)
        performBlocking(database, false, true, task)
    }

    override fun updateAndReturn(item: AttachmentUpload): AttachmentUpload {
        val function = ContentItemWriteFunction(this, item, 2)
        return performBlocking(database, false, true, function) as AttachmentUpload
    }

    override fun updateAndReturnCount(item: AttachmentUpload): Int {
        val function = ContentItemWriteFunction(this, item, 3)
        return (performBlocking(database, false, true, function) as Number).toInt()
    }
}
