/*
 * Turns one events response into stored rows. It maps the content to events, writes one remote key
 * per event, upserts the events and returns what the DAO gives back. A response with no content
 * writes nothing and yields null.
 */
package app.event.details

import app.api.extractContent
import app.paging.EventRemoteMediator as ContactsInteractor
import app.model2.EventRemoteKey
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.EventResponse
import retrofit2.Response

class EventListLoader(
    private val request: Response<*>,
    private val stateHolder: ContactsInteractor,
    private val offset: Int?,
    private val limit: Int?,
) {
    suspend operator fun invoke(): Any? {
        val result = request.extractContent<ContentResponse<EventResponse>>()?.content
        val event = result?.map { it.toEvent() }
        // One remote key per received event, tagged with the current status filter.
        val keys = result?.map {
            it.toEvent()
            // Every key in one call carries the same status name, offset and limit, so a page of n
            // events produces n identical keys.
            EventRemoteKey(
                stateHolder.status.name, offset, limit
            )
        }
        // The keys are inserted before the events are upserted.
        keys?.let { l ->
            stateHolder.syncItemDao.insertAll(l)
        }
        return event?.let { l ->
            stateHolder.eventDao.upsertAllAndReturn(l)
        }
    }
}
