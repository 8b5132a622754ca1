package app.dao

/**
 * Base of the Room DAOs of one entity type: the DAO implements the inserts (INSERT OR IGNORE, so
 * a row that already exists gives the id -1) and the updates; the upserts below combine them inside
 * the DAO's transaction: insert, then update the rows that were already there.
 */
abstract class BaseDao<T> {
    abstract fun insert(item: T): Long

    abstract fun insertAll(items: List<T>): List<Long>

    abstract fun update(item: T)

    abstract fun updateAll(item: ArrayList<T>)

    open fun upsert(item: T): T {
        if (insert(item) == -1L) {
            update(item)
        }
        return item
    }

    open fun upsertAll(items: List<T>): List<T> {
        val ids = insertAll(items)
        val existing = ArrayList<T>()
        ids.forEachIndexed { index, id ->
            if (id == -1L) existing.add(items[index])
        }
        if (existing.isNotEmpty()) {
            updateAll(existing)
        }
        return items
    }

    /** [upsert], in the form that the widget sync calls it. */
    fun insertAndReturnItem(item: T): T = upsert(item)

    /** [upsertAll], in the form that the widget sync calls it. */
    fun upsertAndReturnAll(items: List<T>): List<T> = upsertAll(items)
}
