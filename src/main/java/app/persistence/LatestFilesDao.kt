/*
 * Writes and reads LatestFiles rows through Room's performBlocking. Writes use a writable
 * connection inside a transaction, while getLatestFiles uses a read-only connection with no
 * transaction. Single-item writes go through DaoCallback, with mode 0 for insert, 1 for update and
 * 2 for upsert. List writes use DaoOperation codes 17 and 18, and the per-widget read uses code
 * 19. Both adapters receive this DAO and code 14.
 */
package app.persistence

import app.json.JsonConverter
import app.model2.LatestFiles
import app.dao.BaseDao
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class LatestFilesDao(
    val database: RoomDatabase
) : BaseDao<LatestFiles>() {
    /**
     * Set before the adapters below, which receive this while the DAO is still being constructed.
     */
    val converters = JsonConverter()

    val insertAdapter = MultiEntityInsertionAdapter(this, 14)
    val upsertAdapter = RoomUpdateAdapter(this, 14)

    // Runs the base upsert inside the transaction opened by upsert()
    fun upsertWithConnection(item: LatestFiles, connection: SQLiteConnection) {
        super.upsert(item)
    }

    override fun insert(item: LatestFiles): Long {
        return (performBlocking(
            database,
            false,
            true,
            DaoCallback(this, item, 0)
        ) as Number).toLong()
    }

    override fun insertAll(items: List<LatestFiles>): List<Long> {
        return performBlocking(
            database,
            false,
            true,
            DaoOperation(17, this, items)
        ) as List<Long>
    }

    override fun update(item: LatestFiles) {
        performBlocking(
            database,
            false,
            true,
            DaoCallback(this, item, 1)
        )
    }

    override fun updateAll(item: ArrayList<LatestFiles>) {
        performBlocking(
            database,
            false,
            true,
            DaoOperation(18, this, item)
        )
    }

    override fun upsert(item: LatestFiles): LatestFiles {
        // The upsert task's result is cast back to LatestFiles, so any other result type makes
        // this throw ClassCastException.
        return performBlocking(
            database,
            false,
            true,
            DaoCallback(this, item, 2)
        ) as LatestFiles
    }

    /** The latest-files row of one widget (DaoOperation case 19); no row is an error. */
    fun getLatestFiles(widgetId: String): LatestFiles =
        performBlocking(database, true, false, DaoOperation(19, widgetId, this)) as LatestFiles
}
