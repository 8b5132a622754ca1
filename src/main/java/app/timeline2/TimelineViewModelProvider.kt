package app.timeline2

import analytics.LikeRepository
import androidx.lifecycle.SavedStateHandle
import app.chat.AppPreferences
import app.content.ContactRepository
import app.content2.TimelineActions
import app.di.ServiceContainer
import app.events.EventRepository
import app.lifecycle2.WelcomeMessageTranslationHelper
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import feature.error.ErrorViewModel

/**
 * The timeline screen's view model built from the app component (Hilt's view-model binding of
 * [TimelineViewModel]): the Hilt view-model map returns it under the view model's key, with the
 * screen's [SavedStateHandle] (its "senderId", "senderName" and "feedType" arguments).
 */
object TimelineViewModelProvider {

    @JvmStatic
    fun create(container: ServiceContainer, savedStateHandle: SavedStateHandle): TimelineViewModel {
        val api = container.apiInterface.get() as CoyoApiInterface
        val errors = container.errorViewModel.get() as ErrorViewModel
        val prefs = container.appPreferences.get() as AppPreferences
        val store = container.timelineItemStore.get()
        val featureFlags = container.createPreferencesStore()
        // The same commentable-item store that the activity component builds for TimelineActions.
        val commentables = EventRepository(api, prefs, container.memoryDatabase.get(), errors)
        val actions = TimelineActions(api, errors, prefs, store, commentables, container.translationRepository.get(), featureFlags)
        return TimelineViewModel(
            actions,
            featureFlags,
            errors,
            ContactRepository(api),
            container.createSyncRepository(),
            store,
            prefs,
            container.coroutineContextProvider.get(),
            // The likes store over the timeline items (binding 139).
            container.dependency139.get() as LikeRepository,
            container.subscriptionManager.get(),
            container.feedLiveDataProvider.get(),
            container.resourcesProvider.get(),
            container.translationsRepositoryProvider.get(),
            savedStateHandle,
            container.mixpanelManager.get(),
            container.reactionManager.get(),
            WelcomeMessageTranslationHelper(),
        )
    }
}
