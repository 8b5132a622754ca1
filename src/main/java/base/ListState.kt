package base

/**
 * Base of the Room DAOs of one entity type whose inserts replace (INSERT OR REPLACE): saving an
 * item is inserting it, and upsert and fetchAll run those inserts inside the DAO's transaction.
 */
abstract class ListState<T> {
    abstract fun insert(item: T): Long

    abstract fun insertAll(items: List<T>): List<Long>

    abstract fun delete(item: T)

    abstract fun deleteAll(items: ArrayList<T>)

    open fun upsert(item: T): T {
        insert(item)
        return item
    }

    /** Stores all items and returns them. */
    open fun fetchAll(items: List<T>): List<T> {
        insertAll(items)
        return items
    }
}
