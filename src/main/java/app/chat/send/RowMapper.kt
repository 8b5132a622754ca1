package app.chat.send

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A Room LimitOffsetDataSource whose pages are turned into items by [mapRows]; it invalidates when
 * one of the tables changes.
 */
abstract class RowMapper<T> : LimitOffsetDataSource<T> {

    constructor(db: RoomDatabase, query: RoomSQLiteQuery, inTransaction: Boolean, vararg tables: String?) :
        super(db, query, inTransaction, *tables)

    constructor(db: RoomDatabase, query: SupportSQLiteQuery, inTransaction: Boolean, vararg tables: String?) :
        super(db, query, inTransaction, *tables)

    constructor(db: RoomDatabase, query: SupportSQLiteQuery, vararg tables: String?) :
        super(db, query, false, *tables)

    /** Maps the rows of one page, read from the cursor's current position on. */
    abstract fun mapRows(statement: CursorStatement): List<T>

    override fun convertRows(cursor: Cursor): List<T> = mapRows(CursorStatement(cursor))
}
