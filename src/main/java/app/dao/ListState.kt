package app.dao

/**
 * Base of the Room DAOs of one entity type: the DAO implements the inserts (INSERT OR IGNORE, so
 * a row that already exists gives the id -1) and the updates, named insert and insertAll here; the
 * upserts below combine them inside the DAO's transaction.
 */
abstract class ListState<T> {
    /** Updates the stored row of item. */
    abstract fun insert(item: T)

    /** Updates the stored rows of the items. */
    abstract fun insertAll(item: ArrayList<T>)

    abstract fun insertAndReturnId(item: T): Long

    abstract fun insertAndReturnIds(items: List<T>): List<Long>

    /** Inserts item, or updates its row when it is already stored. */
    open fun insertAndReturn(item: T): T {
        if (insertAndReturnId(item) == -1L) {
            insert(item)
        }
        return item
    }

    open fun insertAllAndReturn(items: List<T>): List<T> {
        val ids = insertAndReturnIds(items)
        val existing = ArrayList<T>()
        ids.forEachIndexed { index, id ->
            if (id == -1L) existing.add(items[index])
        }
        if (existing.isNotEmpty()) {
            insertAll(existing)
        }
        return items
    }
}
