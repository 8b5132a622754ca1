package app.chat.send

import android.database.Cursor
import androidx.room.paging.CursorSQLiteStatement
import androidx.sqlite.SQLiteStatement

/**
 * The rows of one page of a RowMapper as a SQLiteStatement over the Android [cursor]; the mappers
 * walk the cursor and read the columns through the statement.
 */
class CursorStatement(val cursor: Cursor) : SQLiteStatement by CursorSQLiteStatement(cursor) {

    /** The text of the column, as getText. */
    fun getString(index: Int): String = getText(index)
}
