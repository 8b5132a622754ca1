package app.persistence

import app.model2.TimeTrackingEntity
import app.dao.BaseDao
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

/**
 * The insert and update adapters use different codes, 13 and 15. No upsert override is defined
 * here, so upsert is left to BaseDao.
 */
class TimeTrackingDao(
    val database: RoomDatabase
) : BaseDao<TimeTrackingEntity>() {

    val insertAdapter = EntityInsertAdapter(13)
    val upsertAdapter = EntityBindingAdapter(15)

    /**
     * The untyped result is read as a Number and widened to Long, so mode 0 is required here.
     */
    override fun insert(item: TimeTrackingEntity): Long {
        return (performBlocking(
            database,
            false,
            true,
            RecordInsertTask(this, item, 0)
        ) as Number).toLong()
    }

    override fun insertAll(items: List<TimeTrackingEntity>): List<Long> {
        return performBlocking(
            database,
            false,
            true,
            DatabaseTask(14, this, items)
        ) as List<Long>
    }

    override fun update(item: TimeTrackingEntity) {
        performBlocking(
            database,
            false,
            true,
            RecordInsertTask(this, item, 1)
        )
    }

    /**
     * DatabaseTask code 13 handles the batch update, while insertAll uses code 14.
     */
    override fun updateAll(item: ArrayList<TimeTrackingEntity>) {
        performBlocking(
            database, false, true, DatabaseTask(13, this, item)
        )
    }

    /** The ended entries that lasted three seconds or more, as the upload sends them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEntries(): List<TimeTrackingEntity> =
        performSuspending(database, true, false, DatabaseStatementFunction(11)) as List<TimeTrackingEntity>

    /** Deletes the ended entries and those shorter than three seconds. */
    suspend fun clear() {
        performSuspending(database, false, true, DatabaseStatementFunction(10))
    }

    /** Deletes the entry from [startTime] to [endTime] (after its upload) and the ended entries shorter than three seconds, which are never sent. */
    suspend fun delete(startTime: Long, endTime: Long) {
        performSuspending(database, false, true) {
            val statement = it.prepare("DELETE FROM time_tracking WHERE (startTime = ? AND endTime = ?) OR (endTime > 0 AND (endTime - startTime) < 3000)")
            try {
                statement.bindLong(1, startTime)
                statement.bindLong(2, endTime)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Ends the newest entry at [endTime] while it is still open. */
    suspend fun setEndTime(endTime: Long) {
        performSuspending(database, false, true, EndTimeUpdate(endTime))
    }
}
