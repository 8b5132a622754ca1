package di;

import androidx.fragment.app.Fragment;

import app.di.ComponentProvider;
import app.di.ScopedComponent;
import app.di.ServiceContainer;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import commentactions.CommentActionsEntryPoint;
import communities.CommunitiesEntryPoint;
import communities.CommunityInfoEntryPoint;
import contactdetails.ContactDetailsEntryPoint;
import contacts.HomeContactsEntryPoint;
import documents.DocumentsEntryPoint;
import eventdetails.EventDetailEntryPoint;
import formbinding.FormBindingEntryPoint;
import menu.MenuEntryPoint;
import news.NewsCommentsEntryPoint;
import evtafen.EvtaFenEntryPoint;
import notification.NotificationsEntryPoint;
import pageitem.PageInfoEntryPoint;
import pages.PagesEntryPoint;
import password.PasswordEntryPoint;
import password.PasswordSecurityEntryPoint;
import search.SearchEntryPoint;
import search2.SearchResultsEntryPoint;
import tasks.ContactSearchEntryPoint;
import wiki.WikiEntryPoint;
import app.onboarding.WelcomeEntryPoint;
import app.onboarding.AccountAccessorProxy;
import app.onboarding.ChangePasswordEntryPoint;
import app.onboarding.HiltBaseEntryPoint;
import app.news.FeedAction;
import app.news.FeedItemMarkerB;
import app.content3.ContentAppFragmentInjector;
import app.event.details.EventDetailsFragmentInjector;
import app.homepage.AttachmentRepository;
import app.wiki.WikiEvent;
import app.timeline2.TimelineComponent;
import app.timeline2.TimelineFragment;
import dashboard.DashboardComponent;
import dashboard.DashboardFragment;

/**
 * The fragment component: one per fragment of the Hilt bases (app.onboarding.HiltBaseFragment), a child
 * of its activity's component (app.di.ScopedComponent), which builds it through {@link Builder}. It
 * implements the fragments' entry points; the bases read the bindings of the two parents through it.
 */
public final class FragmentComponentImpl implements FragmentComponent, dagger.hilt.internal.GeneratedComponent,
        CommentActionsEntryPoint,
        CommunitiesEntryPoint,
        CommunityInfoEntryPoint,
        ContactDetailsEntryPoint,
        HomeContactsEntryPoint,
        DocumentsEntryPoint,
        EventDetailEntryPoint,
        FormBindingEntryPoint,
        MenuEntryPoint,
        NewsCommentsEntryPoint,
        EvtaFenEntryPoint,
        NotificationsEntryPoint,
        PageInfoEntryPoint,
        PagesEntryPoint,
        PasswordEntryPoint,
        PasswordSecurityEntryPoint,
        SearchEntryPoint,
        SearchResultsEntryPoint,
        ContactSearchEntryPoint,
        WikiEntryPoint,
        WelcomeEntryPoint,
        AccountAccessorProxy,
        ChangePasswordEntryPoint,
        HiltBaseEntryPoint,
        FeedAction,
        FeedItemMarkerB,
        AttachmentRepository,
        ContentAppFragmentInjector,
        EventDetailsFragmentInjector,
        WikiEvent,
        TimelineComponent,
        DashboardComponent,
        DefaultViewModelFactories.FragmentEntryPoint {

    public final ServiceContainer appComponent;

    public final ScopedComponent activityComponent;

    public final Fragment fragment;

    public FragmentComponentImpl(ServiceContainer appComponent, ScopedComponent activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        this.chatViewModelFactoryProvider = new ComponentProvider(appComponent, activityComponent, this, 5);
        this.sessionModuleProvider = new ComponentProvider(appComponent, activityComponent, this, 6);
        this.routerProvider = new ComponentProvider(appComponent, activityComponent, this, 10);
        this.colleaguesPagerFactoryProvider = new ComponentProvider(appComponent, activityComponent, this, 3);
        this.searchResultsAdapterProvider = new ComponentProvider(appComponent, activityComponent, this, 8);
        this.searchViewModelFactoryProvider = new ComponentProvider(appComponent, activityComponent, this, 7);
        this.webViewOverrideUrlDelegateFactoryProvider = new ComponentProvider(appComponent, activityComponent, this, 1);
        this.widgetsAdapterFactoryProvider = new ComponentProvider(appComponent, activityComponent, this, 2);
        this.componentWrapperProvider = new ComponentProvider(appComponent, activityComponent, this, 0);
    }

    /** The fragment component's switching providers (app.di.ComponentProvider): each get() builds anew. */
    public final ComponentProvider chatViewModelFactoryProvider;
    public final ComponentProvider sessionModuleProvider;
    public final ComponentProvider routerProvider;
    public final ComponentProvider colleaguesPagerFactoryProvider;
    public final ComponentProvider searchResultsAdapterProvider;
    /** The global search screen's other result adapter (id 7; the fragment is its click handlers too). */
    public final ComponentProvider searchViewModelFactoryProvider;
    /** The web screens' (app.homepage.InjectableFragment) url-override delegate factory and widget adapter factory. */
    public final ComponentProvider webViewOverrideUrlDelegateFactoryProvider;
    public final ComponentProvider widgetsAdapterFactoryProvider;
    /** The all-apps screen's adapter factory (ComponentWrapperH). */
    public final ComponentProvider componentWrapperProvider;

    /** What ComponentProvider reads: the activity component that owns this one, and the fragment it serves. */
    public ScopedComponent getOwner() {
        return activityComponent;
    }

    public Fragment getSession() {
        return fragment;
    }

    /**
     * The timeline screen's members (dashboard.HiltMenuFragment1 asks for them on attach): the three
     * activity factories every screen gets, then the app-wide stores its list reads. Its session
     * store (sessionManager) is read nowhere, so it is left unset.
     */
    @Override
    public void injectTimelineFragment(TimelineFragment fragment) {
        fragment.navigatorFactory = activityComponent.lazyBinding0.get();
        fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
        fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
        fragment.sharedPrefsStorage = appComponent.appPreferencesProvider.get();
        fragment.timelineRepository = appComponent.timelineItemStore.get();
        fragment.featureManager = appComponent.featureManager();
        fragment.mimeTypeGuesser = appComponent.getMimeTypeGuesser().get();
        fragment.invalidationTracker = appComponent.feedLiveDataProvider.get();
    }

    /** The dashboard tab's members (dashboard.HiltMenuFragment asks for them on attach). */
    @Override
    public void injectDashboardFragment(DashboardFragment fragment) {
        fragment.navigatorFactory = activityComponent.lazyBinding0.get();
        fragment.viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
        fragment.urlNavigatorFactory = activityComponent.lazyBinding2.get();
        fragment.sharedPrefsStorage = appComponent.appPreferencesProvider.get();
        fragment.urlResolver = appComponent.urlResolverProvider.get();
        fragment.imageLoader = appComponent.imageLoaderProvider.get();
    }

    /** What Hilt's DefaultViewModelFactories asks a fragment's component for: the activity's view-model keys and builder. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.createViewModelRegistry();
    }

    /** What Hilt's FragmentComponentManager asks the activity component for. */
    public static final class Builder implements FragmentComponentBuilder {
        private final ScopedComponent activityComponent;
        private Fragment fragment;

        public Builder(ScopedComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl(activityComponent.parent, activityComponent, fragment);
        }
    }
}
