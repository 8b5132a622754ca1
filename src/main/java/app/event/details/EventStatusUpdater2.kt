/*
 * Sends a new reply status for an event. Only a non-null result is tracked as a reply and posted
 * as the view model's event, and a null isPublic is reported as private.
 */
package app.event.details

import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus

class EventStatusUpdater2(
    private val viewModel: EventDetailsViewModel2,
    private val event: Event,
    private val status: EventStatus
) {
    suspend fun update() {
        val result = viewModel.eventRepository.updateEventStatus(event, status)
        if (result != null) {
            viewModel.mixpanelManager.trackReplyEvent(
                eventId = event.id,
                visibility = if (event.isPublic == true) "public" else "private",
                status = status.eventKey
            )
            viewModel.event.postValue(result)
        }
    }
}
