/*
 * Saves a reply status for an event, and records the reply in analytics only when the repository
 * returns a non-null result.
 */
package app.event.details

import app.lifecycle2.AnalyticsTracker as MixpanelManager
import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus
import repository.EventRepository

class EventStatusUpdater(
    private val eventRepository: EventRepository,
    private val mixpanelManager: MixpanelManager,
) {

    suspend operator fun invoke(event: Event, status: EventStatus) {
        if (eventRepository.updateStatus(event, status) != null) {
            // The event is reported as private when isPublic is null or false.
            mixpanelManager.trackReplyEvent(
                event.id,
                if (event.isPublic == true) "public" else "private",
                status.eventKey,
            )
        }
    }
}
