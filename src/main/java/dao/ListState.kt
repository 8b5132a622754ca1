package dao

/**
 * Base of the Room DAOs of one entity type: the DAO implements the inserts (a row that already
 * exists gives the id -1) and the updates; saveArticle and saveArticles combine them inside the
 * DAO's transaction.
 */
abstract class ListState<T> {
    abstract fun insertAndReturnId(item: T): Long

    abstract fun insertAllAndReturnIds(items: List<T>): List<Long>

    abstract fun updateArticle(item: T)

    abstract fun updateList(item: ArrayList<T>)

    /** Inserts item, or updates its row when it is already stored. */
    open fun saveArticle(item: T): T {
        if (insertAndReturnId(item) == -1L) {
            updateArticle(item)
        }
        return item
    }

    open fun saveArticles(items: List<T>): List<T> {
        val ids = insertAllAndReturnIds(items)
        val existing = ArrayList<T>()
        ids.forEachIndexed { index, id ->
            if (id == -1L) existing.add(items[index])
        }
        if (existing.isNotEmpty()) {
            updateList(existing)
        }
        return items
    }
}
