package app.data

/**
 * Base of the Room DAOs of one entity type whose updates are named delete and deleteAll: the DAO
 * implements the inserts (INSERT OR IGNORE, so a row that already exists gives the id -1) and the
 * updates; save and loadAll combine them inside the DAO's transaction.
 */
abstract class BaseDao<T> {
    abstract fun insertAndReturnId(item: T): Long

    abstract fun insertAll(items: List<T>): List<Long>

    /** Updates the stored row of item. */
    abstract fun delete(item: T)

    /** Updates the stored rows of the items. */
    abstract fun deleteAll(item: ArrayList<T>)

    /** Inserts item, or updates its row when it is already stored. */
    open fun save(item: T): T {
        if (insertAndReturnId(item) == -1L) {
            delete(item)
        }
        return item
    }

    /** Inserts the items, or updates the rows of those already stored. */
    open fun loadAll(items: List<T>): List<T> {
        val ids = insertAll(items)
        val existing = ArrayList<T>()
        ids.forEachIndexed { index, id ->
            if (id == -1L) existing.add(items[index])
        }
        if (existing.isNotEmpty()) {
            deleteAll(existing)
        }
        return items
    }
}
