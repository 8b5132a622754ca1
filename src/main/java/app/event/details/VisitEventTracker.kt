/*
 * Loads the event named by the view model's id or slug and posts it. It then sends a visit_event
 * analytics event with the viewer's invitation status, the event's visibility, and whether the
 * event lies in the past, present or future. When no event comes back, it posts true to the
 * loading flag and sends nothing.
 */
package app.event.details

import com.quaranix.messenger.android.io.model.EventStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import tracking.AnalyticsPropertiesBuilder

class VisitEventTracker(private val viewModel: EventDetailsViewModel2) {

    suspend fun track() {
        val event = viewModel.eventRepository.getEvent(viewModel.eventIdOrSlug)
        if (event == null) {
            viewModel.loading.postValue(true)
            return
        }

        viewModel.event.postValue(event)

        viewModel.mixpanelManager.sendEvent(
            eventName = "visit_event",
            properties = AnalyticsPropertiesBuilder.build(
                mapOf(
                    "eventId" to event.id,
                    "invitationStatus" to when (event.status) {
                        EventStatus.ATTENDING -> "attending"
                        EventStatus.PENDING -> "invited"
                        EventStatus.NOT_ATTENDING -> "declined"
                        EventStatus.MAYBE_ATTENDING -> "maybe"
                        else -> "not invited"
                    },
                    "visibility" to if (event.isPublic == true) "public" else "private",
                    "simplifiedEventTimeLag" to when {
                        event.hasEnded() -> "past"
                        event.isOngoing() -> "present"
                        // Parsing with ISO_LOCAL_DATE_TIME needs a start date with no zone or
                        // offset, or it throws. This check runs only for events that have neither
                        // ended nor are ongoing, and a start that has already passed gives an
                        // empty label.
                        LocalDateTime.now().isBefore(
                            LocalDateTime.parse(event.startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        ) -> "future"
                        else -> ""
                    }
                )
            )
        )
    }
}
