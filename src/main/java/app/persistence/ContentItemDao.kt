/*
 * Writes AttachmentUpload rows through Room. Each override hands one adapter call to
 * performBlocking with a writable connection inside a transaction, so a batch passed to
 * insertAndReturnIdsList or updateAll commits or rolls back as a whole. The three adapter fields
 * are built once per DAO and reused by every call.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.dao.InsertUpdateDao
import app.json.JsonConverter
import app.model2.AttachmentUpload

class ContentItemDao(__db: RoomDatabase) : InsertUpdateDao<AttachmentUpload>() {
    val converters: JsonConverter = JsonConverter()

    val database: RoomDatabase = __db

    /**
     * Shared by both insert methods; the Int argument given to each adapter here is passed as it
     * stands.
     */
    val insertAdapter = EntityInsertAdapter(1)

    val updateAdapter = EntityBindingAdapter(3)

    val deleteAdapter = EntityBindingAdapter(2)

    // Runs the inherited updateAndReturn from within a write transaction.
    fun runSuperUpdateAndReturn(item: AttachmentUpload, connection: SQLiteConnection) {
        super.updateAndReturn(item)
    }

    override fun insertAndReturnId(item: AttachmentUpload): Long {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }
    }

    override fun insertAndReturnIdsList(items: List<AttachmentUpload>): List<Long> {
        return performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, items)
        }
    }

    override fun update(item: AttachmentUpload) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handle(connection, item)
        }
    }

    override fun updateAll(item: ArrayList<AttachmentUpload>) {
        performBlocking(database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, item)
        }
    }

    override fun updateAndReturn(item: AttachmentUpload): AttachmentUpload {
        // The block returns the very object it was given, so the caller gets back its own instance
        // and no reread row.
        return performBlocking(database, false, true) { connection ->
            runSuperUpdateAndReturn(item, connection)
            item
        }
    }

    /**
     * Runs the adapter held in deleteAdapter in the same kind of write transaction and returns the
     * Int that it gives.
     */
    fun updateAndReturnCount(item: AttachmentUpload): Int {
        return performBlocking(database, false, true) { connection ->
            deleteAdapter.handle(connection, item)
        }
    }
}
