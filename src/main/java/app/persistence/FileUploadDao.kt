/*
 * Wraps each FileUpload write in Room's performBlocking on __db as a writable transaction and
 * returns what the block yields. Single-item writes pass an ItemWriteFunction tagged with a kind
 * number: 2 from insert, 0 from update, 1 from upsert and 3 from delete. List writes instead call
 * the insert or update adapter directly on the connection.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.json.JsonConverter
import app.model2.FileUpload

class FileUploadDao(
    val __db: RoomDatabase
) : ListState<FileUpload>() {

    val converters = JsonConverter()

    val __insertAdapterOfFileUpload = MultiEntityInsertionAdapter(this, 11)

    val __deleteAdapterOfFileUpload = EntityBindingAdapter(7)

    val __updateAdapterOfFileUpload = RoomUpdateAdapter(this, 11)

    // Names DaoOperation reads the adapters under.
    val insertAdapter get() = __insertAdapterOfFileUpload

    val updateAdapter get() = __updateAdapterOfFileUpload

    override fun insertAndGetId(item: FileUpload): Long {
        // The block's result is untyped, so it is cast to Number and widened to Long; a
        // non-numeric result throws ClassCastException.
        return (performBlocking(__db, false, true, ItemWriteFunction(this, item, 2)) as Number).toLong()
    }

    override fun insertAllAndGetIds(items: List<FileUpload>): List<Long> {
        return performBlocking(__db, false, true) { connection ->
            __insertAdapterOfFileUpload.insertAndReturnIdsList(connection, items)
        }
    }

    override fun update(item: FileUpload) {
        performBlocking(__db, false, true, ItemWriteFunction(this, item, 0))
    }

    override fun updateAll(item: ArrayList<FileUpload>) {
        performBlocking(__db, false, true) { connection ->
            __updateAdapterOfFileUpload.handleMultiple(connection, item)
        }
    }

    override fun upsert(item: FileUpload): FileUpload {
        // The block must hand back a FileUpload, otherwise this cast throws ClassCastException.
        return performBlocking(__db, false, true, ItemWriteFunction(this, item, 1)) as FileUpload
    }

    fun delete(item: FileUpload): Int {
        return (performBlocking(__db, false, true, ItemWriteFunction(this, item, 3)) as Number).toInt()
    }

    /**
     * Runs the inherited upsert for ItemWriteFunction, inside the transaction that upsert opened;
     * the connection is not used.
     */
    fun runSuperUpsert(item: FileUpload, connection: SQLiteConnection) {
        super.upsert(item)
    }
}
