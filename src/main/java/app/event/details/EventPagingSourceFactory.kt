package app.event.details

import androidx.paging.PagingSource
import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import repository.EventRepository

/**
 * The paging source of one tab of the event list, over the events stored in the memory database: kind 0 every
 * event, kind 1 the events the user is invited to and has not answered (PENDING), kind 2 those the user attends.
 * A new source is made each time the stored events change.
 */
class EventPagingSourceFactory(private val repository: EventRepository, private val kind: Int) :
    () -> PagingSource<Int, Event> {

    override fun invoke(): PagingSource<Int, Event> {
        val dao = (repository.database as CoyoMemoryDatabase).eventDao()
        return when (kind) {
            0 -> dao.pagingAll()
            1 -> dao.pagingByStatus(EventStatus.PENDING.name)
            else -> dao.pagingByStatus(EventStatus.ATTENDING.name)
        }
    }
}
