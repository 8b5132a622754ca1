package app.persistence

import app.model2.Widget
import androidx.sqlite.SQLiteConnection

class BatchDaoCallable(
    val dao: WidgetDao,
    val items: List<Widget>,
    val switchId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val db = p as SQLiteConnection
        return when (switchId) {
            // Case 0 returns the insert results rather than the widgets; WidgetDao.insertAll
            // casts them to List<Long>.
            0 -> dao.insertAdapter.insertAndReturnIdsList(db, items)
            else -> {
                // The input list itself is returned as the upsert result.
                dao.insertAllTransaction(items, db)
                items
            }
        }
    }
}
