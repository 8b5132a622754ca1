/*
 * Fetches an event's participants and posts the attending ones and the admins as two separate
 * lists, so the same person can appear in both. A null response leaves both lists unchanged.
 * Because it uses postValue, load can run off the main thread.
 */
package app.event.details

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.UserRole

class EventParticipantsLoader(
    private val viewModel: EventDetailsViewModel2,
    private val eventId: String
) {
    suspend fun load() {
        val response = viewModel.eventRepository.getEventParticipants(eventId)
        if (response != null) {
            val content = response.content

            viewModel.attendingList.postValue(
                content.filter { it.status == EventStatus.ATTENDING }
            )
            viewModel.adminList.postValue(
                content.filter { it.role == UserRole.ADMIN }
            )
        }
    }
}
