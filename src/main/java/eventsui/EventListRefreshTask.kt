package eventsui

import app.event.details.EventCacheClearer
import app.event.details.EventDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh step that EventListActivity launches on the view model's own scope: the stored events and their
 * paging keys are cleared, so the list loads them from the server again.
 */
class EventListRefreshTask(
    private val viewModel: EventDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventCacheClearer(viewModel.eventRepository).invoke()
    }
}
