/*
 * Applies a whole list of Message2 rows on an open SQLite connection through the given MessageDao,
 * chosen by arity. With 0 it passes the list to the update adapter in one handleMultiple call and
 * returns Unit. Any other value runs MessageDao.forwardList and returns the same list object.
 */
package app.persistence

import app.model2.Message2
import androidx.sqlite.SQLiteConnection

public class CollectionWriteAction(val `CollectionWriteAction$this`: MessageDao, val `CollectionWriteAction$value`: ArrayList<Message2>, val `CollectionWriteAction$arity`: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(p1: SQLiteConnection): Any {
        when (`CollectionWriteAction$arity`) {
            0 -> {
                `CollectionWriteAction$this`.updateAdapter.handleMultiple(p1,
                    `CollectionWriteAction$value`)
                return Unit
            }
            else -> {
                MessageDao.forwardList(
                    `CollectionWriteAction$this`,
                    `CollectionWriteAction$value`,
                    p1
                )
                return `CollectionWriteAction$value`
            }
        }
    }
}
