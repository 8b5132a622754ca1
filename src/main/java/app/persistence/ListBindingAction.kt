package app.persistence

import androidx.sqlite.SQLiteConnection

/**
 * Runs a list operation of [WikiArticleDao] on a connection: kind 0 passes [items]
 * to the update adapter, any other kind writes them in a transaction and returns them.
 */
internal class ListBindingAction(private val owner: WikiArticleDao, private val items: List<WikiArticle>, private val kind: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(storageConnection: SQLiteConnection): Any? = when (kind) {
        // Returns whatever the update adapter reports for the batch. The list is not returned
        // here.
        0 -> owner.updateAdapter.handleMultiple(storageConnection, items)
        else -> {
        // This path returns the same list that was passed in, so callers get the input objects
        // back and not rows reread from the database.
        WikiArticleDao.writeArticlesInTransaction(owner, items, storageConnection)
        items
    }
    }
}
