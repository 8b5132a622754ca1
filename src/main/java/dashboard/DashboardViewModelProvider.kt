package dashboard

import analytics.CacheListener
import analytics.MixpanelClient
import app.chat.AppPreferences
import app.content2.BlogArticleSource
import app.content2.FeedRepository
import app.content2.PageRepository
import app.content2.TimeOffRepository
import app.di.ServiceContainer
import app.events.EventRepository
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.GreetingProvider
import app.repository.LaunchpadRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext

/**
 * The dashboard's view model built from the app component (Hilt's view-model binding of
 * [DashboardViewModel]): the Hilt view-model map returns it under the view model's key.
 */
object DashboardViewModelProvider {

    @JvmStatic
    fun create(container: ServiceContainer): DashboardViewModel {
        val api = container.apiInterface.get() as CoyoApiInterface
        val errors = container.errorViewModel.get() as ErrorViewModel
        val prefs = container.appPreferences.get() as AppPreferences
        val context = container.coroutineContext.get() as CoroutineContext
        val featureFlags = container.createPreferencesStore()
        val resources = container.appContext.context.resources
        // The same commentable-item store that the activity component builds for BlogArticleSource.
        val commentables = EventRepository(api, prefs, container.memoryDatabase.get(), errors)
        val contacts = container.createPostRepository()
        return DashboardViewModel(
            contacts,
            PageRepository(api, prefs, errors, container.pageDao.get(), container.appsDao.get(), context),
            BlogArticleSource(api, errors, prefs, container.newsDao.get(), container.messageDao.get(), commentables,
                context, container.translationRepository.get(), featureFlags, container.widgetRepository.get()),
            commentables,
            featureFlags,
            contacts,
            prefs,
            FeedRepository(container.imageUrlFormatter.get(), context, container.okHttpClient.get(), api),
            AnalyticsTracker(prefs, featureFlags, context, container.mixpanelApi.get() as MixpanelClient),
            LaunchpadRepository(api),
            container.translationsRepository.get() as CacheListener,
            TimeOffRepository(api, 0),
            resources,
            GreetingProvider(resources),
        )
    }
}
