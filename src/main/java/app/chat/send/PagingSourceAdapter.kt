/*
 * Wraps an EventPagingSource so that it loads pages from Room and invalidates itself when the
 * given tables change. The first load launches, once only, a coroutine that feeds the tables'
 * change flow into a kind-0 FlowCollector2. That same load counts the items inside a transaction
 * and stores the count in lastKey. Every later load passes that stored count to PageFetcher.fetch.
 * Invalidating the source cancels the watcher through the callback registered in init.
 */
package app.chat.send

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.ipc.ObserverHolder
import app.paging.fetch.PageFetcher
import app.paging.fetch.coroutineScope
import app.persistence.EventPagingSource
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PagingSourceAdapter<Value : Any>(
    val tables: Array<String>,
    val pagingSource: EventPagingSource,
    val convertRows: MessageSendFunction
) {
    val database: RoomDatabase
    val queryDispatcher: ObserverHolder

    /**
     * This is assigned by the first load and cancelled by the invalidated callback.
     */
    var invalidationJob: Job? = null

    // -1 until the initial load has run
    val lastKey: AtomicInteger = AtomicInteger(-1)
    /**
     * The compareAndSet on this flag lets exactly one load start the watcher, even when loads run
     * concurrently.
     */
    val started = AtomicBoolean(false)

    init {
        this.database = pagingSource.db
        this.queryDispatcher = pagingSource.sourceQuery
        // If the source is invalidated before any load has run, the job is still null and nothing
        // gets cancelled.
        pagingSource.registerInvalidatedCallback { invalidationJob?.cancel() }
    }

    suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (started.compareAndSet(false, true)) {
            // With emitInitialState off, the flow emits only on real changes. An initial emission
            // would invalidate the source straight away.
            invalidationJob = database.coroutineScope.launch {
                database.invalidationTracker
                    .createFlow(*tables, emitInitialState = false)
                    .collect(FlowCollector2(this@PagingSourceAdapter, 0))
            }
        }

        val get = lastKey.get()

        return try {
            // The count and the first page are read in one transaction, so both come from the same
            // state of the database.
            if (get == -1) {
                withContext(database.coroutineScope.coroutineContext) {
                    database.withTransaction {
                        val itemCount = PageFetcher.countItems(queryDispatcher, database)
                        lastKey.set(itemCount)
                        PageFetcher.fetch(params, queryDispatcher, itemCount, convertRows)
                    }
                }
            } else {
                loadAtKey(params, get)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * The page is fetched first and the tracker refreshed afterwards. If the tables changed
     * meanwhile, Invalid is returned in place of a possibly stale page.
     */
    suspend fun loadAtKey(params: LoadParams<Int>, key: Int): LoadResult<Int, Value> {
        val result = PageFetcher.fetch<Value>(
            params,
            queryDispatcher,
            key,
            convertRows
        )

        withContext(database.coroutineScope.coroutineContext) {
            val tracker = database.invalidationTracker
            val changed = tracker.refresh(*tables)
            if (changed) {
                pagingSource.invalidate()
            }
        }

        @Suppress("UNCHECKED_CAST")
        return if (pagingSource.invalid) INVALID_RESULT as LoadResult.Invalid<Int, Value>
        else result
    }

    companion object {
        /**
         * Invalid carries no data, so this one instance is cast to the type arguments of every
         * caller.
         */
        val INVALID_RESULT: LoadResult.Invalid<Any, Any> = LoadResult.Invalid()
    }


}
