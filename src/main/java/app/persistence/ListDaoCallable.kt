/*
 * Connection callback for NewsDaoImpl, where switchId picks the work. With 0 it runs the
 * delete-or-update adapter over all items and yields Unit. Any other value inserts them as News
 * through insertAllTransaction and yields the same list.
 */
package app.persistence

import app.model2.News
import androidx.sqlite.SQLiteConnection


class ListDaoCallable(
    val dao: NewsDaoImpl,
    val items: ArrayList<Any>,
    val switchId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val db = p as SQLiteConnection
        val result = when (switchId) {
            0 -> {
                dao.deleteOrUpdateAdapter.handleMultiple(
                    db,
                    items
                ); Unit
            }

            else -> {
                dao.insertAllTransaction(items as List<News>, db)
                items
            }
        }
        return result
    }
}
