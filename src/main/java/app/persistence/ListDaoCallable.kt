package app.persistence

import androidx.sqlite.SQLiteConnection


class ListDaoCallable(
    val dao: NewsDaoImpl,
    val items: ArrayList<Any>,
    val switchId: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val db = p as SQLiteConnection
        val result = when (switchId) {
            0 -> {
                // Case 0 yields Unit; any other value upserts and returns the list passed in.
                dao.updateAdapter.handleMultiple(
                    db,
                    items
                ); Unit
            }

            else -> {
                dao.insertAllTransaction(items, db)
                items
            }
        }
        return result
    }
}
