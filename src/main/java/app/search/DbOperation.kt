package app.search

import androidx.sqlite.SQLiteConnection

/**
 * A read on the database for two keys; [kind] 9 counts the stored likes of the target ([first] its id,
 * [second] its type), the offset of the likes list's next page.
 */
class DbOperation(val first: String, val second: String, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare("SELECT COUNT(*) FROM likesEntity WHERE targetId = ? AND targetType = ?").use {
            it.bindText(1, first)
            it.bindText(2, second)
            if (it.step()) it.getLong(0).toInt() else 0
        }
}
