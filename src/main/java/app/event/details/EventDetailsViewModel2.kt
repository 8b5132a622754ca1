/*
 * Holds the state of the event details screen. Loaders and updaters reach the repositories and
 * trackers through its fields. It keeps LiveData for the event, the attending and admin lists and
 * a loading flag, plus a state flow of display labels. The labels start as empty strings and are
 * replaced in one update by EventLabelsBuilder. The event id or slug and the two join texts are
 * read once, during construction.
 */
package app.event.details

import analytics.CacheListener
import analytics.TranslationRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.lifecycle2.AnalyticsTracker
import app.model2.Event
import app.serializers.EventsParticipantsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import repository.EventRepository

class EventDetailsViewModel2(
    @JvmField val eventRepository: EventRepository,
    @JvmField val featureManager: FeatureFlags,
    @JvmField val mixpanelManager: AnalyticsTracker,
    translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository) {
    @JvmField val loading = MutableLiveData(false)
    @JvmField
    val uiState: MutableStateFlow<EventDetailTranslationsUiModel> = MutableStateFlow(
        EventDetailTranslationsUiModel(
            labelLocation = "",
            labelAbout = "",
            tabInfo = "",
            tabTimeline = "",
            labelPrivate = "",
            labelPrivateInfo = "",
            labelHostedBy = "",
            startDate = "",
            endDate = null,
            labelAdmins = "",
            labelOptions = "",
            shareEvent = "",
            labelReply = "",
            startTime = "",
            endTime = "",
            labelParticipants = "",
            attendingParticipants = ""
        )
    )
    /**
     * This is a second name for the same flow object, so a write through either name is seen
     * through both.
     */
    @JvmField val uiStateFlow: MutableStateFlow<EventDetailTranslationsUiModel> = uiState
    @JvmField val eventIdOrSlug: String
    @JvmField val event = MutableLiveData<Event>()
    @JvmField val attendingList = MutableLiveData<List<EventsParticipantsResponse>>(emptyList())
    @JvmField val adminList = MutableLiveData<List<EventsParticipantsResponse>>(emptyList())
    @JvmField val joinEventHeader: String
    @JvmField val joinEventContent: String

    /** The join texts under the names that the details screen's status button reads. */
    val translatedTitle: String get() = joinEventHeader
    val translatedSubtitle: String get() = joinEventContent

    init {
        this.eventIdOrSlug = savedStateHandle.get<String>("eventIdOrSlug") ?: ""
        // The cast requires the passed CacheListener to be a TranslationRepository. Any other
        // implementation throws ClassCastException here, and the view model cannot be built.
        val translations = translationsRepository as TranslationRepository
        joinEventHeader = translations.getString(2131951954)
        joinEventContent = translations.getTranslation(2131951955)
    }
}
