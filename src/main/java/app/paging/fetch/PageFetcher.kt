package app.paging.fetch

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.send.MessageSendFunction
import app.ipc.ObserverHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The database's own scope, which the paging source's loads and table observer run in. */
val RoomDatabase.coroutineScope: CoroutineScope get() = getCoroutineScope()

/**
 * The limit/offset steps of the paging source: counting the query's rows and loading one page of
 * them by position (the key is the position of the page's first row).
 */
object PageFetcher {

    /** The number of rows the query gives, counted over the query as a subquery. */
    suspend fun countItems(query: ObserverHolder, database: RoomDatabase): Int =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM ( " + query.query + " )")
            try {
                query.bindArgs(statement)
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /**
     * Loads the page that params asks for out of itemCount rows. A prepend never reaches before the
     * first row; a refresh past the end loads the last page instead.
     */
    suspend fun <Value : Any> fetch(
        params: LoadParams<Int>,
        query: ObserverHolder,
        itemCount: Int,
        convertRows: MessageSendFunction
    ): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> Math.max(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) Math.max(0, itemCount - params.loadSize) else key
        }
        // The source's own arguments come first; limit and offset are bound after them.
        val argCount = query.query.count { it == '?' }
        val pageQuery = ObserverHolder("SELECT * FROM ( " + query.query + " ) LIMIT ? OFFSET ?") { statement ->
            query.bindArgs(statement)
            (statement as SQLiteStatement).bindLong(argCount + 1, limit.toLong())
            statement.bindLong(argCount + 2, offset.toLong())
        }
        @Suppress("UNCHECKED_CAST")
        val rows = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            convertRows(pageQuery, itemCount, continuation)
        } as List<Value>
        val nextPosition = offset + rows.size
        val nextKey = if (rows.isEmpty() || rows.size < limit || nextPosition >= itemCount) null else nextPosition
        val prevKey = if (offset <= 0 || rows.isEmpty()) null else offset
        return LoadResult.Page(rows, prevKey, nextKey, offset, Math.max(0, itemCount - nextPosition))
    }
}
