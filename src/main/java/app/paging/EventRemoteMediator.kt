package app.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.util.performBlocking
import app.model2.Event
import app.model2.EventRemoteKey
import app.event.details.EventListLoader
import app.search.DbQueryRunner
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.format.DateTimeFormatter

/**
 * Loads the events of one tab of the event list (all, invited or attending) from the server a page at a time
 * (web/events, pages from 0) into the memory database, where the tab's paging source reads them. The next page
 * to load is kept in eventRemoteKeys under the status's name (EventListLoader stores each page and its key); a
 * refresh starts again from page 0. Events that end before now are not asked for.
 */
@OptIn(ExperimentalPagingApi::class)
class EventRemoteMediator(
    private val api: CoyoApiInterface,
    private val database: CoyoMemoryDatabase,
    val status: EventStatus,
) : RemoteMediator<Int, Event>() {

    // Names EventListLoader stores the page's events and keys under.
    val eventDao get() = database.eventDao()
    val syncItemDao get() = database.syncItemDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Event>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val key = withContext(Dispatchers.IO) {
                    performBlocking(database, true, false, DbQueryRunner(status.name, 20)) as EventRemoteKey
                }
                key.nextPage ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        return try {
            val response = api.getEvents(
                page = page,
                filters = filters(status),
                pageSize = state.config.pageSize,
                from = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            )
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return MediatorResult.Error(IllegalStateException("web/events: HTTP ${response.code()}"))
            }
            val last = body.last || body.content.isEmpty()
            // The page's events and the list's key (the pages before and after this one).
            withContext(Dispatchers.IO) {
                EventListLoader(response, this@EventRemoteMediator, if (page == 0) null else page - 1, if (last) null else page + 1)()
            }
            MediatorResult.Success(endOfPaginationReached = last)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    /** The server's filter of the tab, percent-encoded as the API's other filters are: none for all events. */
    private fun filters(status: EventStatus): String? = when (status) {
        EventStatus.ALL -> null
        else -> "participationStatus%3D" + status.name
    }
}
