package app.lists

/**
 * Base of the Room DAOs of one entity type that only insert: one item or a list, with or without
 * the row ids.
 */
abstract class ListState<T> {
    abstract fun insert(item: T)

    abstract fun insertAll(items: ArrayList<T>)

    abstract fun insertAndReturnId(item: T): Long

    abstract fun insertAndReturnIds(items: List<T>): List<Long>
}
