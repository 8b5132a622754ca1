/*
 * Runs EventStatusUpdater with the view model's repository and tracker on the IO dispatcher, and
 * suspends the caller until the update finishes.
 */
package app.event.details

import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatusUpdateLambda(
    private val viewModel: EventDetailsViewModel,
    private val eventDetails: Event,
    private val status: EventStatus
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            EventStatusUpdater(viewModel.eventRepository, viewModel.mixpanelManager)(eventDetails, status)
        }
    }
}
