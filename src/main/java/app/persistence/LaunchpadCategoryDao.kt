/*
 * Writes LaunchpadCategory rows, with each call running its task through performBlocking on a
 * writable connection inside a transaction. A single-item insert returns the adapter's result
 * converted to Long, while list writes use DaoOperation codes 20 and 21. No upsert override is
 * defined, so upsert comes from BaseDao.
 */
package app.persistence

import app.json.JsonConverter
import app.model2.LaunchpadCategory
import app.dao.BaseDao
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * Both adapters take this DAO and code 15. Insert and update are dispatched through
 * LaunchpadCategoryWriteTask modes 0 and 1.
 */
class LaunchpadCategoryDao(
    val database: RoomDatabase
) : BaseDao<LaunchpadCategory>() {
    /**
     * Initialized before both adapters, which are handed this during construction.
     */
    val converters = JsonConverter()

    val insertAdapter =
        MultiEntityInsertionAdapter(this, 15)

    val upsertAdapter = RoomUpdateAdapter(this, 15)

    override fun insert(item: LaunchpadCategory): Long {
        return (performBlocking(
            database,
            false,
            true,
            LaunchpadCategoryWriteTask(this, item, 0)
        ) as Number).toLong()
    }

    override fun insertAll(items: List<LaunchpadCategory>): List<Long> {
        return performBlocking(
            database, false, true, DaoOperation(20, this, items)
        ) as List<Long>
    }

    override fun update(item: LaunchpadCategory) {
        performBlocking(
            database,
            false,
            true,
            LaunchpadCategoryWriteTask(this, item, 1)
        )
    }

    override fun updateAll(item: ArrayList<LaunchpadCategory>) {
        performBlocking(database, false, true, DaoOperation(21, this, item))
    }
}
