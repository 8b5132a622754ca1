package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.SavedBookMarkItem

/**
 * Mode 0 runs the delete adapter for the item, any other mode inserts it and returns the row id.
 */
internal class PageWriteFunction(
    private val owner: BookmarkDao,
    private val page: SavedBookMarkItem,
    private val mode: Int
) : Function1<SQLiteConnection, Any?> {
    /**
     * Mode 0 returns Unit, so callers get a non-null result from this branch and not the delete
     * count.
     */
    override fun invoke(p1: SQLiteConnection): Any? {
        if (mode == 0) {
            owner.updateAdapter.handle(p1, page)
            return Unit
        } else
            return owner.insertAdapter.insertAndReturnId(p1, page)
    }
}
