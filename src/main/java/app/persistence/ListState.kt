package app.persistence

/**
 * Base of the Room DAOs of one entity type: the DAO implements the inserts (INSERT OR IGNORE, so
 * a row that already exists gives the id -1) and the updates; the upserts below combine them inside
 * the DAO's transaction: insert, then update the rows that were already there.
 */
abstract class ListState<T> {
    abstract fun insertAndGetId(item: T): Long

    abstract fun insertAllAndGetIds(items: List<T>): List<Long>

    abstract fun update(item: T)

    abstract fun updateAll(item: ArrayList<T>)

    open fun upsert(item: T): T {
        if (insertAndGetId(item) == -1L) {
            update(item)
        }
        return item
    }

    open fun upsertAll(items: List<T>): List<T> {
        val ids = insertAllAndGetIds(items)
        val existing = ArrayList<T>()
        ids.forEachIndexed { index, id ->
            if (id == -1L) existing.add(items[index])
        }
        if (existing.isNotEmpty()) {
            updateAll(existing)
        }
        return items
    }
}
