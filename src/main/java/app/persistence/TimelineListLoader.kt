package app.persistence

import androidx.sqlite.SQLiteConnection

/**
 * Kind 0 updates every entry in the list and returns Unit; any other kind writes the list and
 * returns that same list instance.
 */
class TimelineListLoader(
    @JvmField val owner: CommentDao,
    @JvmField val list: ArrayList<Any?>,
    @JvmField val kind: Int
) : Function1<SQLiteConnection, Any?> {

    override fun invoke(p1: SQLiteConnection): Any? {
        when (kind) {
            0 -> {
                val result = p1
                this@TimelineListLoader.owner.updateAdapter.handleMultiple(result, list)
                return Unit
            }

            else -> {
                val result = p1
                CommentDao.writeList(this@TimelineListLoader.owner, list, result)
                return list
            }
        }
    }
}
