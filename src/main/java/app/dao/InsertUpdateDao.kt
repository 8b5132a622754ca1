package app.dao

/**
 * Base of the Room DAOs of one entity type whose single upsert is named updateAndReturn: the DAO
 * implements the inserts (INSERT OR IGNORE, so a row that already exists gives the id -1) and the
 * updates; the upserts below combine them inside the DAO's transaction.
 */
abstract class InsertUpdateDao<T> {
    abstract fun insertAndReturnId(item: T): Long

    abstract fun insertAndReturnIdsList(items: List<T>): List<Long>

    abstract fun update(item: T)

    abstract fun updateAll(item: ArrayList<T>)

    /** Inserts item, or updates its row when it is already stored. */
    open fun updateAndReturn(item: T): T {
        if (insertAndReturnId(item) == -1L) {
            update(item)
        }
        return item
    }

    open fun upsertAll(items: List<T>): List<T> {
        val ids = insertAndReturnIdsList(items)
        val existing = ArrayList<T>()
        ids.forEachIndexed { index, id ->
            if (id == -1L) existing.add(items[index])
        }
        if (existing.isNotEmpty()) {
            updateAll(existing)
        }
        return items
    }

    /** [updateAndReturn], in the form that the widget sync calls it. */
    fun insertAndReturnItem(item: T): T = updateAndReturn(item)
}
