/*
 * Fills a caller-owned state flow with the localized strings for the event list, fetched by
 * resource id from the translation repository. A single invoke writes all fourteen fields of the
 * model in one update, so collectors see one new value rather than fourteen partial ones.
 */
package app.event.details

import analytics.TranslationRepository
import com.quaranix.messenger.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The flow always holds a value, so the caller must seed it with an initial model before this
 * loader fills it in.
 */
class EventListTranslationsLoader(
    private val translationsRepository: TranslationRepository,
    private val state: MutableStateFlow<EventListTranslationsUiModel>,
) {

    suspend operator fun invoke() {
        // The update lambda may run again if another writer changes the state meanwhile, which
        // repeats the lookups. Every field is replaced, so nothing from the previous value
        // survives.
        state.update {
            it.copy(
                eventsLabel = translationsRepository.get(R.string.label_events),
                tabAll = translationsRepository.get(R.string.tab_title_all),
                tabInvited = translationsRepository.get(R.string.tab_title_invited),
                tabAttending = translationsRepository.get(R.string.tab_title_attending),
                labelEmptyList = translationsRepository.get(R.string.label_event_list_empty),
                labelPrivateEvent = translationsRepository.get(R.string.label_event_private),
                labelOngoing = translationsRepository.get(R.string.label_event_onging),
                stringReplyLabel = translationsRepository.get(R.string.string_reply_label),
                stringAllSeatsTaken = translationsRepository.get(R.string.string_all_seats_taken),
                stringReplyAttending = translationsRepository.get(R.string.string_reply_attending),
                stringReplyDecline = translationsRepository.get(R.string.string_reply_decline),
                stringReplyMaybe = translationsRepository.get(R.string.string_reply_maybe),
                labelAttendingEventsEmptyList = translationsRepository.get(R.string.label_attending_event_list_empty),
                labelInvitedEventsEmptyList = translationsRepository.get(R.string.label_invited_event_list_empty),
            )
        }
    }
}
