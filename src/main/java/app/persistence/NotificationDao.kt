package app.persistence

import Eh.l
import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.NewColleague
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase

class NotificationDao(__db: RoomDatabase) : BaseDao<NewColleague>() {

    val converters = JsonConverter()

    val database: RoomDatabase = __db

    val insertAdapter = EntityInsertAdapter(9)

    val updateAdapter = EntityBindingAdapter(11)

    /**
     * The connection argument is ignored and the base upsertAll does the work, so this inserts or
     * updates rather than inserting only.
     */
    fun insertAllTransaction(items: ArrayList<NewColleague>, connection: SQLiteConnection) {
        super.upsertAll(items)
    }

    override fun insert(item: NewColleague): Long {
        return (l.t(database, false, true, EntityWriteAction(this, item, 1)) as Number).toLong()
    }

    override fun insertAll(items: List<NewColleague>): List<Long> {
        return l.t(database, false, true, DaoOperation(28, this, items)) as List<Long>
    }

    override fun update(item: NewColleague) {
        l.t(database, false, true, EntityWriteAction(this, item, 0))
    }

    override fun updateAll(item: ArrayList<NewColleague>) {
        l.t(database, false, true, ListCleanupAction(this, item, 1))
    }

    /**
     * Callers must pass an ArrayList, since the cast fails at runtime for other List types.
     */
    override fun upsertAll(items: List<NewColleague>): List<NewColleague> {
        return l.t(
            database,
            false,
            true,
            ListCleanupAction(this, items as ArrayList<NewColleague>, 0)
        ) as List<NewColleague>
    }
}
