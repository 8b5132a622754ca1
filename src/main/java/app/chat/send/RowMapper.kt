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

    /**
     * With placeholders the paged list tiles whole pages, but its first load (no key) asks for the bare size hint (2
     * against pages of 20 for the bookmarks), which it refuses once more rows follow: that load takes at least two whole
     * pages, as a keyed load does.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) = super.loadInitial(
        if (!params.placeholdersEnabled) params else LoadInitialParams(params.requestedStartPosition,
            maxOf(params.requestedLoadSize / params.pageSize, 2) * params.pageSize, params.pageSize, true), callback)
}
