/*
 * Runs EventStatusUpdater2 on the IO dispatcher, so dispatch suspends the caller until the status
 * update and its posts are done.
 */
package app.event.details

import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventStatusUpdateDispatcher(
    private val viewModel: EventDetailsViewModel2,
    private val event: Event,
    private val status: EventStatus
) {
    suspend fun dispatch() {
        withContext(Dispatchers.IO) {
            EventStatusUpdater2(viewModel, event, status).update()
        }
    }
}
