package app.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.comments.CommentRepository
import app.content2.BlogArticleSource
import app.content2.PageRepository
import app.di.ServiceContainer
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The blog articles' source as the news screens' view models take it: the API, the memory database's news and
 * comment stores, on the database dispatcher (binding 40).
 */
internal fun blogArticleSource(container: ServiceContainer): BlogArticleSource {
    val memory = container.memoryDatabase.get() as CoyoMemoryDatabase
    return BlogArticleSource(
        container.coyoApiInterface.get(),
        container.errorViewModel.get(),
        container.appPreferences.get(),
        memory.newsDaoImpl(),
        memory.messageDao2(),
        eventRepository(container),
        container.coroutineCtx.get() as CoroutineContext,
        container.jitTranslationRepository.get(),
        container.createPreferencesStore(),
        container.widgetRepository.get(),
    )
}

/** The items' subscription flags on the memory database, as the activity component builds them (createSessionStore). */
internal fun eventRepository(container: ServiceContainer) = app.events.EventRepository(
    container.coyoApiInterface.get(),
    container.appPreferences.get(),
    container.memoryDatabase.get() as CoyoMemoryDatabase,
    container.errorViewModel.get(),
)

/**
 * The news list's view model (HomeNewsFragment: the feed or one blog app's articles) as the view-model
 * component's map provides it, with the view model's saved state (loadPerApp, appId, senderId).
 */
class NewsViewModel2Provider(
    private val container: ServiceContainer,
    private val savedStateHandle: SavedStateHandle,
) : Provider<ViewModel> {
    override fun get(): ViewModel = NewsViewModel2(
        blogArticleSource(container),
        container.appPreferences.get(),
        container.coroutineCtx.get() as CoroutineContext,
        container.translationsRepositoryProvider.get(),
        savedStateHandle,
    )
}

/**
 * A blog article's view model (NewsDetailFragment, in BlogArticlesActivity) as the view-model component's map
 * provides it, with the view model's saved state (the activity's extras: newsItem, loadPerApp, ...).
 */
class NewsDetailViewModelProvider(
    private val container: ServiceContainer,
    private val savedStateHandle: SavedStateHandle,
) : Provider<ViewModel> {
    override fun get(): ViewModel {
        val memory = container.memoryDatabase.get() as CoyoMemoryDatabase
        val context = container.coroutineCtx.get() as CoroutineContext
        return NewsDetailViewModel(
            blogArticleSource(container),
            container.createSyncRepository(),
            // As the page screens' factory (app.di.ScreenFactory) builds it.
            PageRepository(
                container.coyoApiInterface.get(), container.appPreferences.get(), container.errorViewModel.get(),
                container.pageDao.get(), container.appResponseDao.get(), container.coroutineContextProvider.get(),
            ),
            container.createPreferencesStore(),
            container.errorViewModel.get(),
            container.contactStore.get(),
            container.appPreferences.get(),
            context,
            container.dependency142.get() as analytics.LikeRepository,
            CommentRepository(
                container.coyoApiInterface.get(), memory.commentCountStore(), container.errorViewModel.get(),
                container.appPreferences.get(), container.jitTranslationRepository.get(), container.createPreferencesStore(),
            ),
            memory.newsDaoImpl(),
            container.mixpanelManager.get(),
            eventRepository(container),
            container.appRepository.get(),
            // As the page screens' factory (app.di.ScreenFactory) builds it.
            app.data.ContactRepository(
                container.coyoApiInterface.get(), container.communityDao.get(), container.appResponseDao.get(),
                container.appPreferences.get(), container.errorViewModel.get(), container.coroutineContextProvider.get(),
                container.feedLiveDataProvider.get(),
            ),
            container.translationsRepositoryProvider.get(),
            container.widgetRepository.get(),
            container.jitTranslationRepository.get(),
            container.reactionManager.get(),
            container.contextService.get(),
            savedStateHandle,
        )
    }
}
