package app.base

/**
 * Base of the Room DAOs of one entity type: the DAO implements the inserts (INSERT OR IGNORE, so
 * a row that already exists gives the id -1) and the updates, named insert and insertAll here, and
 * the two upserts below combine them inside the DAO's transaction: insert, then update the rows
 * that were already there.
 */
abstract class ListState<T> {
    abstract fun insertAndReturnId(item: T): Long

    abstract fun insertAndReturnIdsList(items: List<T>): List<Long>

    /** Updates the stored row of item. */
    abstract fun insert(item: T)

    /** Updates the stored rows of the items. */
    abstract fun insertAll(item: ArrayList<T>)

    open fun upsertAndReturn(item: T): T {
        if (insertAndReturnId(item) == -1L) {
            insert(item)
        }
        return item
    }

    open fun upsertAllAndReturn(items: List<T>): List<T> {
        val ids = insertAndReturnIdsList(items)
        val existing = ArrayList<T>()
        ids.forEachIndexed { index, id ->
            if (id == -1L) existing.add(items[index])
        }
        if (existing.isNotEmpty()) {
            insertAll(existing)
        }
        return items
    }

    /** [upsertAndReturn], in the form that the widget sync calls it. */
    fun insertAndReturnItem(item: T): T = upsertAndReturn(item)

    /** [upsertAllAndReturn], in the form that the widget sync calls it. */
    fun upsertAndReturnAll(items: List<T>): List<T> = upsertAllAndReturn(items)
}
