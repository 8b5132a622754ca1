/*
 * Sets isTranslationDisplayed on the news rows that match both id and personalFeedItem, then
 * returns Unit.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class NewsTranslationUpdate(
    val id: String,
    val value_: Boolean,
    val value__: Boolean,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any {
        val _sql: String = "UPDATE news SET isTranslationDisplayed = ? WHERE id = ? and personalFeedItem = ?"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // SQLite has no boolean type, so each flag is bound as 1 or 0. value_ fills the SET
            // placeholder and value__ fills the personalFeedItem filter.
            val _tmp: Int = if (value_) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindText(_argIndex, id)
            _argIndex = 3
            val _tmp_1: Int = if (value__) 1 else 0
            _stmt.bindLong(_argIndex, _tmp_1.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }
}
