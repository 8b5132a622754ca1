/*
 * Builds a WikiAppViewModel on each get(). It reads the API, preferences, error view model,
 * dispatcher, feature flags and in-memory database from the service container once, then hands
 * those same instances to the repositories it constructs and to the view model. The
 * savedStateHandle goes last, for the opened article's ids.
 */
package app.wiki

import analytics.LikeRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.comments.CommentRepository
import app.content2.PageRepository
import app.data.ContactRepository
import app.di.ServiceContainer
import app.events.EventRepository
import javax.inject.Provider

/**
 * The view-model map's provider of [WikiAppViewModel] (the view-model component's entry for the wiki
 * article screen, WikiDetailFragment): the app component's services, and the opened article's ids
 * (sender, wiki app, article) through [savedStateHandle].
 */
class WikiAppViewModelProvider(
    private val container: ServiceContainer,
    private val savedStateHandle: SavedStateHandle
) : Provider<ViewModel> {
    /**
     * These values are read once per call, so the wiki, comment, event and page repositories built
     * below share one API and one database.
     */
    override fun get(): ViewModel {
        val api = container.coyoApiInterface.get()
        val prefs = container.appPreferences.get()
        val errors = container.errorViewModel.get()
        val context = container.dispatcher.get()
        val featureFlags = container.createPreferencesStore()
        val memoryDatabase = container.memoryDatabase.get()
        // Each call builds new wiki, comment, event, page and contact repositories. dependency129
        // must be a LikeRepository, or the cast throws ClassCastException.
        return WikiAppViewModel(
            prefs,
            WikiAppRepository(api, memoryDatabase, prefs, CommentRepository(api, memoryDatabase.commentCountStore(), errors, prefs,
                container.translationRepository.get(), featureFlags), context, errors, featureFlags, container.json.get()),
            EventRepository(api, prefs, memoryDatabase, errors),
            container.appRepository.get(),
            container.dependency129.get() as LikeRepository,
            PageRepository(api, prefs, errors, container.pageDao.get(), container.appsDao.get(), context),
            ContactRepository(api, container.communityDao.get()),
            container.createSyncRepository(),
            context,
            featureFlags,
            errors,
            container.mixpanelManager.get(),
            container.commentsViewModel.get(),
            container.widgetRepository.get(),
            container.reactionManager.get(),
            savedStateHandle
        )
    }
}
