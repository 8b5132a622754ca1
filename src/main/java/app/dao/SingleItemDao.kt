package app.dao

/**
 * Base of a Room DAO whose writes are named per item: insertItem inserts (INSERT OR IGNORE, so a
 * row that already exists gives the id -1), deleteItem and deleteAll update the stored rows, and
 * updateItem and upsertAll combine them inside the DAO's transaction.
 */
abstract class SingleItemDao<T> {
    abstract fun insertItem(item: T): Long

    /** Updates the stored row of item. */
    abstract fun deleteItem(item: T)

    /** Updates the stored rows of the items. */
    abstract fun deleteAll(item: ArrayList<T>)

    /** Inserts item, or updates its row when it is already stored. */
    open fun updateItem(item: T): T {
        if (insertItem(item) == -1L) {
            deleteItem(item)
        }
        return item
    }

    open fun upsertAll(items: List<T>): List<T> {
        items.forEach { updateItem(it) }
        return items
    }
}
