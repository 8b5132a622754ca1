/*
 * View model for the event list screen: it exposes translated texts as a state flow and sends
 * reply updates. It acts as its own coroutine scope, and that scope's job is cancelled when the
 * view model is cleared.
 */
package app.event.details

import analytics.CacheListener
import androidx.lifecycle.ViewModel
import app.lifecycle2.AnalyticsTracker
import app.model2.Event
import com.quaranix.messenger.android.io.model.EventStatus
import repository.EventRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EventDetailsViewModel(
    private val baseContext: CoroutineContext,
    val eventRepository: EventRepository,
    val mixpanelManager: AnalyticsTracker,
    val translationsRepository: CacheListener,
) : ViewModel(), CoroutineScope {

    /**
     * Combines the injected context with this view model's job, so every coroutine launched here
     * is a child of that job.
     */
    override val coroutineContext: CoroutineContext
        get() = baseContext + job

    private val job = Job()

    // Starts with empty texts until the translations are loaded.
    private val mutableState = MutableStateFlow(
        EventListTranslationsUiModel(
            eventsLabel = "",
            tabAll = "",
            tabInvited = "",
            tabAttending = "",
            labelEmptyList = "",
            labelPrivateEvent = "",
            labelOngoing = "",
            stringReplyLabel = "",
            stringAllSeatsTaken = "",
            stringReplyAttending = "",
            stringReplyDecline = "",
            stringReplyMaybe = "",
            labelAttendingEventsEmptyList = "",
            labelInvitedEventsEmptyList = ""
        )
    )

    /**
     * Exposes the same mutable flow instance, so collectors see every value assigned to it.
     */
    val state = mutableState

    /** Sends the user's reply to one event of the list (its row's reply choice), on this view model's scope. */
    fun updateStatus(event: Event, status: EventStatus) {
        // The update runs on the IO dispatcher inside StatusUpdateLambda and is cancelled by
        // onCleared if it has not finished.
        launch { StatusUpdateLambda(this@EventDetailsViewModel, event, status)() }
    }

    override fun onCleared() {
        // Cancelling the job stops every coroutine still running from updateStatus.
        job.cancel()
        super.onCleared()
    }
}
