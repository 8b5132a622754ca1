/*
 * Assembles a DeepLinkRouter for one screen. The caller supplies the screen's navigator and
 * coroutine context. The method then reads shared singletons from the container, builds new
 * repositories for timeline actions, pages, contacts, blog articles and files, and passes
 * everything, in the router's constructor order, to a new DeepLinkRouter. Nothing is cached here,
 * so every call yields a new router with new repositories and two new EventRepository objects. The
 * SwitchingProvider must be the one created by a ScopedComponent, because its parent is cast to
 * that type several times.
 */
package app.di;

import android.content.Context;

import app.content2.AppRepository;
import app.content2.BlogArticleSource;
import app.content2.PageRepository;
import app.content2.TimelineActions;

import app.chat.AppPreferences;

import app.deeplink.ActivityNavigator;
import app.deeplink.DeepLinkRouter;
import app.deeplink.FeatureFlags;

import feature.error.ErrorViewModel;

import analytics.FeedLiveData;
import analytics.FileRepository;

import app.contacts.ContactRepository;

import app.repository.LiveDataHolder;

import kotlin.coroutines.CoroutineContext;

public final class ScreenFactory {

    /**
     * Supplies two containers: component, a ServiceContainer, and parent, which is cast to
     * ScopedComponent to reach that component's own parent container and createSessionStore.
     */
    public final SwitchingProvider component;


    public ScreenFactory(SwitchingProvider component) {

        this.component = component;

    }

    /**
     * If the SwitchingProvider's parent is not a ScopedComponent, the first cast throws
     * ClassCastException. screenContext is passed to the router next to the container's
     * coroutineContext; it is added alongside that context, not put in its place.
     */
    public final DeepLinkRouter createScreen(ActivityNavigator navigator, CoroutineContext screenContext) {

        SwitchingProvider p = this.component;
        ServiceContainer service = p.component;
        {
            // The Context comes from the container's appContext holder, not from the navigator's
            // activity.
            Context context = p.component.appContext.context;
            AppPreferences appPreferences = service.appPreferences.get();
            FeatureFlags store = service.createPreferencesStore();
            // Most repositories read from the ScopedComponent's parent container. appPreferences,
            // store, repository2, appRepository, coroutineContext and errorViewModel come from
            // p.component instead. Both are ServiceContainers.
            ServiceContainer app = ((ScopedComponent) p.parent).parent;
            // createSessionStore is called here and again for blogArticleSource, so these two
            // repositories get different EventRepository instances.
            TimelineActions timelineActions = new TimelineActions(app.coyoApiInterface.get(), app.errorViewModel.get(), app.appPreferences.get(), app.timelineItemStore.get(), ((ScopedComponent) p.parent).createSessionStore(), app.translationRepository.get(), app.createPreferencesStore());
            ServiceContainer pageContainer = ((ScopedComponent) p.parent).parent;
            // coroutineContext is an untyped provider, hence the cast. The same cast is repeated
            // for each repository that needs a context.
            PageRepository pageRepository = new PageRepository(pageContainer.coyoApiInterface.get(), pageContainer.appPreferences.get(), pageContainer.errorViewModel.get(), pageContainer.pageDao.get(), pageContainer.appResponseDao.get(), (CoroutineContext) pageContainer.coroutineContext.get());
            ServiceContainer contactContainer = ((ScopedComponent) p.parent).parent;
            // Written with its fully qualified name because the imported ContactRepository type,
            // used for repository2, is a different class.
            app.data.ContactRepository contactRepository = new app.data.ContactRepository(contactContainer.coyoApiInterface.get(), contactContainer.communityDao.get(), contactContainer.appResponseDao.get(), contactContainer.appPreferences.get(), contactContainer.errorViewModel.get(), (CoroutineContext) contactContainer.coroutineContext.get(), (FeedLiveData) contactContainer.feedLiveData.get());
            ServiceContainer holderContainer = ((ScopedComponent) p.parent).parent;
            LiveDataHolder liveDataHolder = new LiveDataHolder(holderContainer.coyoApiInterface.get(), holderContainer.appPreferences.get());
            ContactRepository repository2 = p.component.createPostRepository();
            ServiceContainer blogContainer = ((ScopedComponent) p.parent).parent;
            BlogArticleSource blogArticleSource = new BlogArticleSource(blogContainer.coyoApiInterface.get(), blogContainer.errorViewModel.get(), blogContainer.appPreferences.get(), blogContainer.newsDao.get(), blogContainer.messageDao.get(), ((ScopedComponent) p.parent).createSessionStore(), (CoroutineContext) blogContainer.coroutineContext.get(), blogContainer.translationRepository.get(), blogContainer.createPreferencesStore(), blogContainer.widgetRepository.get());
            ServiceContainer fileContainer = ((ScopedComponent) p.parent).parent;
            FileRepository fileRepository = new FileRepository(fileContainer.coyoApiInterface.get(), fileContainer.appPreferences.get(), fileContainer.errorViewModel.get(), fileContainer.memoryDatabase.get(), fileContainer.attachmentDao.get(), (CoroutineContext) fileContainer.coroutineContext.get(), fileContainer.createPreferencesStore());
            AppRepository appRepository = p.component.appRepository.get();
            CoroutineContext coroutineContext = (CoroutineContext) p.component.coroutineContext.get();
            ErrorViewModel errorViewModel = p.component.errorViewModel.get();
            // Argument order must match DeepLinkRouter's constructor. screenContext and
            // coroutineContext are both CoroutineContext and sit side by side, so swapping them
            // would still compile.
            DeepLinkRouter deepLinkRouter = new DeepLinkRouter(context, appPreferences, navigator, store, timelineActions, pageRepository, contactRepository, liveDataHolder, repository2, blogArticleSource, fileRepository, appRepository, screenContext, coroutineContext, errorViewModel);
            return deepLinkRouter;
        }
    }

}
