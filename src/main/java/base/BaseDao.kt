package base

/**
 * Base of the Room DAOs of one entity type: the DAO implements the inserts (INSERT OR IGNORE, so
 * a row that already exists gives the id -1) and the updates, the list update being named
 * insertList; insertAndReturn combines them inside the DAO's transaction.
 */
abstract class BaseDao<T> {
    abstract fun insertAll(items: List<T>): List<Long>

    abstract fun insertAndGetId(item: T): Long

    /** Updates the stored rows of the items. */
    abstract fun insertList(item: ArrayList<T>)

    abstract fun update(item: T)

    /** Inserts item, or updates its row when it is already stored. */
    open fun insertAndReturn(item: T): T {
        if (insertAndGetId(item) == -1L) {
            update(item)
        }
        return item
    }
}
