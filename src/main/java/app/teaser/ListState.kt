package app.teaser

/**
 * Base of the Room DAOs of one entity type: the DAO implements the inserts (INSERT OR IGNORE, so
 * a row that already exists gives the id -1) and the updates, named insert and insertAll here; the
 * upserts below combine them inside the DAO's transaction.
 */
abstract class ListState<T> {
    abstract fun insertAndReturnId(item: T): Long

    /** Inserts each item and returns the items. */
    abstract fun insertAndReturnAll(items: List<T>): List<T>

    /** Updates the stored row of item. */
    abstract fun insert(item: T)

    /** Updates the stored rows of the items. */
    abstract fun insertAll(item: ArrayList<T>)

    /** Inserts item, or updates its row when it is already stored. */
    open fun insertAndReturnItem(item: T): T {
        if (insertAndReturnId(item) == -1L) {
            insert(item)
        }
        return item
    }

    open fun upsertAndReturnAll(items: List<T>): List<T> {
        items.forEach { insertAndReturnItem(it) }
        return items
    }
}
