package eventsui

import analytics.TranslationRepository
import app.event.details.EventDetailsViewModel
import app.event.details.EventListTranslationsLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The load step that EventListActivity launches in the view model's scope: the list's translated labels. */
class EventListLoadTask(
    private val viewModel: EventDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventListTranslationsLoader(viewModel.translationsRepository as TranslationRepository, viewModel.state)()
    }
}
