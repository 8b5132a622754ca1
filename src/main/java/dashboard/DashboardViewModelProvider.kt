/*
 * Builds the dashboard tab's view model by hand from the service container: each call to get
 * constructs new repositories around the container's shared services (API, preferences, error
 * model, dispatcher, databases) and passes them to the DashboardViewModel constructor in its
 * parameter order.
 */
package dashboard

import app.chat.AppPreferences
import app.content2.BlogArticleSource
import app.content2.FeedRepository
import app.content2.PageRepository
import app.content2.TimeOffRepository
import app.di.ServiceContainer
import app.events.EventRepository
import app.lifecycle2.GreetingProvider
import app.repository.LaunchpadRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import feature.error.ErrorViewModel
import javax.inject.Provider

/**
 * The view-model component's provider of [DashboardViewModel] (the dashboard tab's sections), built from the app
 * component's services as HiltViewModelMap builds the other injected view models.
 */
class DashboardViewModelProvider(private val c: ServiceContainer) : Provider<DashboardViewModel> {
    override fun get(): DashboardViewModel {
        // The container's providers are untyped here, so each cast fixes the type; a provider of
        // another type throws ClassCastException at this point.
        val api = c.coyoApiInterface.get() as CoyoApiInterface
        val prefs = c.appPreferences.get() as AppPreferences
        val errors = c.errorViewModel.get() as ErrorViewModel
        val context = c.dispatcher.get()
        val memoryDb = c.memoryDatabase.get()
        // One flags store is created per call and handed to both the article source and the view
        // model.
        val flags = c.createPreferencesStore()
        // Built once so the article source and the view model share the same event repository.
        val events = EventRepository(api, prefs, memoryDb, errors)
        // Arguments are positional, so their order must follow DashboardViewModel's constructor.
        return DashboardViewModel(
            c.createPostRepository(),
            PageRepository(api, prefs, errors, c.pageDao.get(), c.appsDao.get(), context),
            BlogArticleSource(api, errors, prefs, c.newsDao.get(), c.messageDao.get(), events, context,
                c.translationRepository.get(), flags, c.widgetRepository.get()),
            events,
            flags,
            c.createPostRepository(),
            prefs,
            FeedRepository(c.imageUrlFormatter.get(), context, c.okHttpClient.get(), api),
            c.mixpanelManager.get(),
            LaunchpadRepository(api),
            c.translationsRepositoryProvider.get(),
            TimeOffRepository(api, 0),
            c.resources.get(),
            GreetingProvider(c.resources.get()),
        )
    }
}
