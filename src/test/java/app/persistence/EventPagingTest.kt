/*
 * Upserts four events, three of them ATTENDING, and gets a Room paging source for that status. It
 * loads a refresh page and then an append page, each of size 2. The checks cover order, the offset
 * keys, and the count of items left.
 */
package app.persistence

import androidx.paging.PagingSource
import androidx.room.Room
import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The events of one status page out of the in-memory database by position, in start-date order. */
@RunWith(RobolectricTestRunner::class)
class EventPagingTest {

    /**
     * Start and end are the same, and slug equals id. Every other field comes from Event.EMPTY.
     */
    private fun event(id: String, start: String, status: EventStatus) =
        Event.EMPTY.copy(id = id, slug = id, name = "Event $id", startDate = start, endDate = start, status = status)

    @Test
    fun eventsOfAStatusPageInStartDateOrder() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            // x shares b's start but is NOT_ATTENDING, so the status filter must drop it. The
            // ordering is c earliest, then b, then a.
            db.eventDao().upsertAllAndReturn(listOf(
                event("c", "2026-01-01T10:00:00", EventStatus.ATTENDING),
                event("a", "2026-03-01T10:00:00", EventStatus.ATTENDING),
                event("x", "2026-02-01T10:00:00", EventStatus.NOT_ATTENDING),
                event("b", "2026-02-01T10:00:00", EventStatus.ATTENDING),
            ))
            val source = db.eventDao().pagingByStatus(EventStatus.ATTENDING.name)

            // A null key starts at position 0. Load size 2 gives c and b, nextKey is the offset 2,
            // and itemsAfter is 1 for a.
            val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
            assertEquals(listOf("c", "b"), first.data.map { it.id })
            assertEquals("Event b", first.data[1].name)
            assertNull(first.prevKey)
            assertEquals(2, first.nextKey)
            assertEquals(1, first.itemsAfter)

            // Appending at offset 2 returns the one remaining event. nextKey is null because the
            // end has been reached, and prevKey is 2.
            val second = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
            assertEquals(listOf("a"), second.data.map { it.id })
            assertEquals(2, second.prevKey)
            assertNull(second.nextKey)
        } finally {
            db.close()
        }
    }
}
