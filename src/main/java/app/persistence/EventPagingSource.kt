/*
 * Pages Event rows by handing each load to a rows fetcher built over the watched tables. Its row
 * conversion is convertRows, named here by its JVM signature string, which must keep matching that
 * method. The mode and loader properties expose queryMode and eventDao to that conversion.
 */
package app.persistence

import app.chat.send.MessageSendFunction
import app.chat.send.PagingSourceAdapter as RoomRowsFetcher
import app.ipc.ObserverHolder
import app.model2.Event
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase

class EventPagingSource(val sourceQuery: ObserverHolder, val eventDao: EventDao, val db: RoomDatabase, tables: Array<String>, val queryMode: Int) : PagingSource<Int, Event>() {

    val rowsFetcher = RoomRowsFetcher<Event>(
        tables, this, MessageSendFunction(3, this, EventPagingSource::class.java,
            "convertRows", "convertRows(Landroidx/room/RoomRawQuery;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0))

    // Names convertRows (MessageSendFunction) reads the query mode and the DAO under.
    val mode: Int get() = queryMode
    val loader: EventDao get() = eventDao

    /**
     * Restarts half a page before the anchor, clamped at 0: with pageSize 20, anchor 50 gives 40
     * and anchor 5 gives 0; no anchor gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, Event>): Int? {
        val anchorPos = state.anchorPosition ?: return null
        return Math.max(0, anchorPos - state.config.pageSize / 2)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Event> = rowsFetcher.load(params)
}
