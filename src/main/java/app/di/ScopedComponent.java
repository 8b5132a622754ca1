/*
 * An activity-level dependency component sits between the application-wide ServiceContainer and
 * each screen. It serves fourteen numbered bindings, with ids 0 to 13, through SwitchingProvider,
 * plus an UploadModule provider. Each one is wrapped in DoubleCheck, so each is built at most once
 * per ScopedComponent and only on its first get(). Fragment components are built on top of it, and
 * Hilt asks it for the view-model factory, which is rebuilt from a fixed list of class-name keys
 * on every request. Repositories such as EventRepository are assembled on demand from the parent
 * container's singletons and are not cached here.
 */
package app.di;

import app.activity.injection.ActivityInjectorA;
import app.activity.injection.ActivityInjectorB;
import app.channel.ChannelListener;
import app.channel.attachments.AttachmentsListener;
import app.comment.actions.CommentActionsListener;
import app.communities.CommunitiesListenerA;
import app.communities.CommunitiesListenerB;
import app.contactdetails.ContactDetailsComponent;
import app.createchannel2.CreateChannelListener;
import app.content.ContentListenerA;
import app.content.ContentListenerB;
import app.documents.DocumentsListener;
import app.event.details.EventDetailsListenerA;
import app.event.details.EventDetailsListenerB;
import app.lorlavio.ui.LorlaVioListener;
import app.fileDetails.viewmodel.FileDetailsListener;
import app.form.contacts.ContactsFormListener;
import app.home.HomeListener;
import app.kudos.KudosListener;
import app.launchpad.LaunchpadListener;
import app.legal.TermsListenerB;
import app.lock.password.PasswordListenerA;
import app.lock.password.PasswordListenerB;
import app.messenger.tasks.TasksListener;
import app.news.NewsListener;
import app.evtafen.EvtaFenListener;
import app.notification.NotificationListener;
import app.onboarding.OnboardingListener;
import app.pageitem.PageItemListener;
import app.pages.PagesListener;
import app.photo.detail.PhotoDetailListener;
import app.report.ReportListener;
import app.reportuser.ReportUserListener;
import app.search2.SearchListener;
import app.settings.language.LanguageListenerA;
import app.settings.language.LanguageListenerB;
import app.share.ShareListener;
import app.shareitem.ShareItemListener;
import app.terms.TermsListenerA;
import app.timeline.compose.TimelineComposeListener;
import app.timeline.details.TimelineDetailsListener;
import app.ui.UiListener;
import app.wiki.WikiListener;
import app.auth.models.AuthModelsListener;
import app.flow.FlowListener;
import search.SearchListenerB;
import main.launch.LaunchListener;
import app.chat2.MediaMarker;
import app.chat2.ChannelSyncer;
import app.entry.EntryPointListener;
import app.scope.ScopeListener;
import app.scope.ScopeEntryListener;
import hierarchy.ParentHolder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.FragmentComponentImpl;
import navigation.MainRouterFactory;
import app.comments.SubCommentComponent;
import app.communities.CommunitiesListComponent;
import app.communities.CommunityDetailsComponent;
import app.createchannel.CreateChannelComponent;
import app.creategroup.CreateGroupChannelComponent;
import app.channelmedia.ChannelAttachmentsComponent;
import app.events.EventDetailsComponent;
import app.events.EventListComponent;
import app.feedback.FeedbackCultureCardsComponent;
import app.filedetails.FileDetailsComponent;
import app.globalsearch.GlobalSearchComponent;
import app.groupname.GroupNameComponent;
import app.onboarding.OnBoardingComponent;
import app.pagesubscription.PageSubscriptionComponent;
import app.pagesubscriptiondetail.PageSubscriptionDetailComponent;
import app.photo.PhotoDetailComponent;
import app.report.ReportUserComponent;
import app.search.SearchComponent;
import app.security.BiometricBlockedComponent;
import app.security.SecurityComponent;
import app.settings.LanguageComponent;
import app.settings.SettingsComponent;
import app.sharereceiver.ShareReceiverComponent;
import app.singlechannel.ChannelSingleDetailsComponent;
import app.sso.ReceiveSsoCallbackComponent;
import app.terms.AcceptTermsComponent;
import app.weblogin.WebLoginComponent;
import app.activity.injection.ManageGroupChannelContactsComponent;
import app.activity.injection.ChannelGroupDetailsComponent;

import app.events.EventRepository;

import app.persistence.MultiHandler;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import java.util.Map;

import dagger.internal.MapBuilder;

import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.common.PreferenceEditor;

/**
 * The body overrides only two methods: fragmentComponentBuilder and getHiltInternalFactoryFactory.
 * Everything else this component offers is in its public provider fields and its two factory
 * helpers.
 */
public final class ScopedComponent implements
        EvtaFenListener,
        DocumentsListener,
        ContactsFormListener,
        WikiListener,
        UiListener,
        ChannelSyncer,
        MediaMarker,
        ActivityInjectorA,
        ActivityInjectorB,
        ChannelListener,
        AttachmentsListener,
        CommentActionsListener,
        CommunitiesListenerA,
        CommunitiesListenerB,
        ContactDetailsComponent,
        ReportUserListener,
        TermsListenerA,
        CreateChannelListener,
        TasksListener,
        EventDetailsListenerA,
        EventDetailsListenerB,
        LorlaVioListener,
        FileDetailsListener,
        SearchListener,
        ContentListenerA,
        ContentListenerB,
        KudosListener,
        HomeListener,
        NewsListener,
        NotificationListener,
        TimelineComposeListener,
        TimelineDetailsListener,
        ReportListener,
        ShareItemListener,
        LaunchpadListener,
        LaunchListener,
        OnboardingListener,
        FlowListener,
        AuthModelsListener,
        PagesListener,
        PageItemListener,
        PhotoDetailListener,
        SearchListenerB,
        LanguageListenerA,
        LanguageListenerB,
        PasswordListenerA,
        PasswordListenerB,
        ShareListener,
        TermsListenerB,
        EntryPointListener,
        ScopeListener,
        ScopeEntryListener,
        ParentHolder,
        SubCommentComponent,
        CommunitiesListComponent,
        CommunityDetailsComponent,
        CreateChannelComponent,
        CreateGroupChannelComponent,
        ChannelAttachmentsComponent,
        EventDetailsComponent,
        EventListComponent,
        FeedbackCultureCardsComponent,
        FileDetailsComponent,
        GlobalSearchComponent,
        GroupNameComponent,
        OnBoardingComponent,
        PageSubscriptionComponent,
        PageSubscriptionDetailComponent,
        PhotoDetailComponent,
        ReportUserComponent,
        SearchComponent,
        BiometricBlockedComponent,
        SecurityComponent,
        LanguageComponent,
        SettingsComponent,
        ShareReceiverComponent,
        ChannelSingleDetailsComponent,
        ReceiveSsoCallbackComponent,
        AcceptTermsComponent,
        WebLoginComponent,
        ManageGroupChannelContactsComponent,
        ChannelGroupDetailsComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {
    // A second reference to this same instance. It is assigned before any provider is created.
    public final ScopedComponent self;
    // The application-wide container. Every binding, createSessionStore and the PreferenceEditor
    // read their singletons from it, and it is the first argument of each SwitchingProvider.
    public final ServiceContainer parent;

    // The ServiceModule2 this activity component was created under. Together with parent, it is
    // passed into the PreferenceEditor that createViewModelRegistry hands to Hilt.
    public final ServiceModule2 module;
    // Binding 0, which is exposed again as navigatorFactoryProvider. Through DoubleCheck, the
    // first get() builds the NavigationModule and every later call returns that same object.
    public final Provider<NavigationModule> lazyBinding0;
    // Bindings 3 to 8 and 11 are raw Providers. Callers must cast whatever get() returns to the
    // type the SwitchingProvider builds for that id, and a wrong cast fails only at run time.
    public final Provider lazyBinding3;
    public final Provider lazyBinding4;
    public final Provider lazyBinding5;
    public final Provider lazyBinding6;
    public final Provider lazyBinding7;
    public final Provider lazyBinding8;
    // Binding 9. Like the others, it is cached after its first get().
    public final Provider<PresenterModule> lazyBinding9;
    // Binding 10. The ViewModelFactory it returns is cached, but each of that factory's methods
    // still builds a new AttachmentAdapter per call.
    public final Provider<ViewModelFactory> lazyBinding10;
    public final Provider lazyBinding11;
    // Binding 12, typed as MainRouterFactory, the interface ComponentWrapperC implements.
    public final Provider<MainRouterFactory> lazyBinding12;
    // Binding 13, typed by its fully qualified name.
    public final Provider<app.photo.detail.PhotoDetailAdapterFactory> lazyBinding13;
    // The MultiHandler given to the constructor, stored unchanged.
    public final MultiHandler dependencies;
    // Binding 2, the same provider object as urlNavigatorFactoryProvider. The cached ScreenFactory
    // still builds a new DeepLinkRouter each time createScreen is called.
    public final Provider<ScreenFactory> lazyBinding2;
    // Binding 1, the same provider object as viewModelErrorConsumerFactoryProvider.
    public final Provider<DownloadModule> lazyBinding1;
    /** Bindings 0 to 2 under the names the web screens' injector (app.homepage.InjectableFragment) reads. */
    public final Provider<NavigationModule> navigatorFactoryProvider;
    // The same DoubleCheck object as lazyBinding1, so both names yield one cached DownloadModule.
    public final Provider<DownloadModule> viewModelErrorConsumerFactoryProvider;
    // The same DoubleCheck object as lazyBinding2, so both names yield one cached ScreenFactory.
    public final Provider<ScreenFactory> urlNavigatorFactoryProvider;
    /** Activity-scoped: one UploadModule per screen. */
    public final Provider<UploadModule> uploadModuleProvider;

    // Wires the component without building any binding. DoubleCheck defers each SwitchingProvider
    // until its first get(), so construction only allocates wrappers. The three alias fields must
    // be assigned after the bindings they copy, and the compiler enforces this for these final
    // fields.
    public ScopedComponent(
            ServiceContainer parent,
            ServiceModule2 serviceModule,
            MultiHandler dependencyHolder) {

        // Set first so the reference exists before this is passed to any SwitchingProvider.
        this.self = this;

        this.parent = parent;
        this.module = serviceModule;

        this.dependencies = dependencyHolder;

        // Id 0. The second argument, this, lets the SwitchingProvider reach back into this
        // component, for example to cast it to ScopedComponent as ScreenFactory does. The last
        // argument is 0 for every binding here.
        this.lazyBinding0 = DoubleCheck.provider(new SwitchingProvider(parent, this, 0, 0));
        this.lazyBinding1 = DoubleCheck.provider(new SwitchingProvider(parent, this, 1, 0));
        this.lazyBinding2 = DoubleCheck.provider(new SwitchingProvider(parent, this, 2, 0));
        // Ids 3 to 13 follow the same pattern. Each id gets its own SwitchingProvider and its own
        // DoubleCheck, so no two bindings share a cached instance through this wrapping.
        this.lazyBinding3 = DoubleCheck.provider(new SwitchingProvider(parent, this, 3, 0));
        this.lazyBinding4 = DoubleCheck.provider(new SwitchingProvider(parent, this, 4, 0));
        this.lazyBinding5 = DoubleCheck.provider(new SwitchingProvider(parent, this, 5, 0));
        this.lazyBinding6 = DoubleCheck.provider(new SwitchingProvider(parent, this, 6, 0));
        this.lazyBinding7 = DoubleCheck.provider(new SwitchingProvider(parent, this, 7, 0));
        this.lazyBinding8 = DoubleCheck.provider(new SwitchingProvider(parent, this, 8, 0));
        this.lazyBinding9 = DoubleCheck.provider(new SwitchingProvider(parent, this, 9, 0));
        this.lazyBinding10 = DoubleCheck.provider(new SwitchingProvider(parent, this, 10, 0));
        this.lazyBinding11 = DoubleCheck.provider(new SwitchingProvider(parent, this, 11, 0));
        this.lazyBinding12 = DoubleCheck.provider(new SwitchingProvider(parent, this, 12, 0));
        this.lazyBinding13 = DoubleCheck.provider(new SwitchingProvider(parent, this, 13, 0));
        // Not a SwitchingProvider binding. The lambda captures parent and builds an UploadModule
        // on the first get(), and DoubleCheck returns that same module to every later caller
        // holding this component.
        this.uploadModuleProvider = DoubleCheck.provider((Provider<UploadModule>) () -> new UploadModule(parent));
        // These are aliases, not copies. Each alias name refers to the same DoubleCheck object as
        // its lazyBinding, so a value fetched under either name is the same instance.
        this.navigatorFactoryProvider = lazyBinding0;
        this.viewModelErrorConsumerFactoryProvider = lazyBinding1;
        this.urlNavigatorFactoryProvider = lazyBinding2;
    }

    /** Builds the component of a fragment of this activity (Hilt's FragmentComponentManager asks for it). */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new builder on every call, with this component as the parent of the fragment
        // component that the builder will create.
        return new FragmentComponentImpl.Builder(this);
    }

    // Builds a new EventRepository on every call from four singletons of parent: the API
    // interface, preferences, in-memory database and error view model. ScreenFactory.createScreen
    // calls it twice in one call, so TimelineActions and BlogArticleSource end up holding separate
    // EventRepository objects.
    public final EventRepository createSessionStore() {
        return new EventRepository(
                parent.coyoApiInterface.get(),

                parent.appPreferences.get(),

                parent.memoryDatabase.get(),

                parent.errorViewModel.get());
    }

    /**
     * Builds a map of view-model keys, each mapped to TRUE, and hands it, with the view-model component builder, to Hilt's view-model factory.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory createViewModelRegistry() {
        // 112 must equal the number of put calls below; the same number sizes the builder. Adding
        // or removing an entry means updating both.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(112);
        // One Boolean object is used for every entry. Each value is TRUE, and the keys are what
        // mark a class as one of the view models that go through injection.
        Boolean enabled = Boolean.TRUE;
        // Each key must equal the view model class's Class.getName() exactly. LazyClassKeyMap
        // looks entries up by that string, so a misspelt or renamed class is never found and is
        // treated as not registered.
        builder.put("h7.g", enabled);
        builder.put("N7.j", enabled);
        builder.put("r6.h", enabled);
        builder.put("K7.e", enabled);
        builder.put("i7.N", enabled);
        builder.put("D6.k", enabled);
        builder.put("A6.u", enabled);
        builder.put("A6.z", enabled);
        builder.put("a7.m", enabled);
        builder.put("z6.Z", enabled);
        builder.put("i7.E0", enabled);
        builder.put("G6.u", enabled);
        builder.put("G6.L", enabled);
        builder.put("G6.P", enabled);
        builder.put("H6.I", enabled);
        builder.put("v6.h", enabled);
        builder.put("s6.o", enabled);
        builder.put("P6.n", enabled);
        builder.put("O6.e", enabled);
        builder.put("f7.V", enabled);
        builder.put("q7.p", enabled);
        builder.put("c7.B", enabled);
        builder.put("t6.n", enabled);
        builder.put("Q6.k", enabled);
        builder.put("Q6.L", enabled);
        // Short names and fully qualified names sit in the same map and are matched the same way,
        // by exact string equality. A duplicate key would overwrite rather than add an entry.
        builder.put("com.quaranix.messenger.android.feature.home.news.FeedsViewModel", enabled);
        builder.put("T6.q", enabled);
        builder.put("com.quaranix.messenger.android.feature.apps.form.FormAppViewModel", enabled);
        builder.put("V6.y", enabled);
        builder.put("Z6.B", enabled);
        builder.put("e7.v", enabled);
        builder.put("q6.g", enabled);
        builder.put("J7.k", enabled);
        builder.put("w7.m", enabled);
        builder.put("A6.K", enabled);
        builder.put("B6.u", enabled);
        builder.put("g7.j", enabled);
        builder.put("i7.n1", enabled);
        builder.put("r6.s", enabled);
        builder.put("k7.v", enabled);
        builder.put("B7.W", enabled);
        builder.put("F7.r", enabled);
        builder.put("E7.p", enabled);
        builder.put("G7.n", enabled);
        builder.put("y7.m", enabled);
        builder.put("C7.j", enabled);
        builder.put("t7.g", enabled);
        builder.put("I6.h", enabled);
        builder.put("y6.y", enabled);
        builder.put("I7.B", enabled);
        builder.put("K7.G", enabled);
        builder.put("J7.v", enabled);
        builder.put("u7.m", enabled);
        builder.put("L7.n", enabled);
        builder.put("r7.x0", enabled);
        builder.put("p7.v0", enabled);
        builder.put("D7.Q", enabled);
        builder.put("x6.x", enabled);
        builder.put("x6.T", enabled);
        // The real names of the injected view models that getHiltViewModelMap provides (app.common.HiltViewModelMap).
        builder.put("app.wiki.WikiAppViewModel", enabled);
        // Entries from here on use names under the app, search, settings, feature, category,
        // dashboard and reportuser packages. Adding a new injected view model means adding its
        // exact class name to this list.
        builder.put("app.chat2.AttachmentViewModel", enabled);
        builder.put("app.shareitem.ShareViewModel", enabled);
        builder.put("app.documents.DocumentsAppViewModel", enabled);
        builder.put("app.wiki.WikiViewModel", enabled);
        builder.put("app.wiki.FeedLoader", enabled);
        builder.put("app.news.NewsViewModel2", enabled);
        builder.put("app.content3.ContentAppViewModel", enabled);
        builder.put("app.evtafen.AllAppsViewModel", enabled);
        builder.put("app.evtafen.EvtaFenViewModel", enabled);
        builder.put("app.homepage.HomepageViewModel", enabled);
        builder.put("app.communities.CommunityListViewModel", enabled);
        builder.put("app.communities.CommunityBySenderViewModel", enabled);
        builder.put("app.communities.CommunityDetailsViewModel", enabled);
        builder.put("app.pages.PageListViewModel", enabled);
        builder.put("app.pageitem.PageViewModel", enabled);
        builder.put("app.notification.NotificationViewModel", enabled);
        builder.put("app.menu.MenuViewModel", enabled);
        builder.put("app.messenger.tasks.ContactsViewModel", enabled);
        builder.put("search.SearchViewModel", enabled);
        builder.put("app.launchpad.LaunchpadViewModel", enabled);
        builder.put("app.ui.BookmarksViewModel", enabled);
        builder.put("settings.SettingsViewModel", enabled);
        builder.put("feature.about.AboutViewModel", enabled);
        builder.put("app.photo.detail.PhotoDetailViewModel", enabled);
        builder.put("app.fileDetails.viewmodel.FileDetailsViewModel", enabled);
        builder.put("app.callbacks.ChannelListViewModel", enabled);
        builder.put("app.channel.details.ChannelEditViewModel", enabled);
        builder.put("app.channel.attachments.ChannelAttachmentsViewModel", enabled);
        builder.put("app.report.ReportItemViewModel", enabled);
        builder.put("app.lock.password.PasswordViewModel", enabled);
        builder.put("app.settings.language.LanguageViewModel", enabled);
        builder.put("app.lock.password.BiometricBlockedViewModel", enabled);
        builder.put("app.timeline2.TimelineViewModel", enabled);
        builder.put("app.timeline.compose.CreateTimelineItemViewModel", enabled);
        builder.put("app.flow.SsoLoginViewModel", enabled);
        builder.put("app.content.MainViewModel", enabled);
        builder.put("app.onboarding.OnboardingViewModel", enabled);
        builder.put("app.auth.models.LoginViewModel", enabled);
        builder.put("app.news.NewsDetailViewModel", enabled);
        builder.put("app.news.NewsViewModel", enabled);
        builder.put("app.share.ShareReceiverViewModel", enabled);
        builder.put("app.kudos.TimelineCreateViewModel", enabled);
        builder.put("app.event.details.EventDetailsViewModel", enabled);
        builder.put("app.event.details.EventDetailsViewModel2", enabled);
        builder.put("app.callbacks.ChannelSettingsViewModel", enabled);
        builder.put("app.createchannel2.CreateChannelViewModel", enabled);
        builder.put("app.terms.AcceptTermsViewModel", enabled);
        builder.put("category.CategoryViewModel", enabled);
        builder.put("app.home.viewmodel.KudosViewModel", enabled);
        builder.put("app.home.viewmodel.GlobalSearchViewModel", enabled);
        builder.put("dashboard.DashboardViewModel", enabled);
        builder.put("app.timeline.details.TimelineDetailsViewModel", enabled);
        builder.put("app.comment.actions.SubCommentsViewModel", enabled);
        builder.put("app.contactdetails.ContactDetailsViewModel", enabled);
        builder.put("app.search2.GlobalSearchViewModel", enabled);
        builder.put("app.likes.LikesViewModel", enabled);
        builder.put("reportuser.ReportUserViewModel", enabled);
        builder.put("app.channel.details.ChannelDetailsViewModel", enabled);
        builder.put("app.form.contacts.ContactSelectorViewModel", enabled);
        // Freezes the entries into a map that cannot be modified afterwards.
        Map<String, Boolean> keys = builder.build();
        // Wraps the string-keyed map so Hilt can query it with Class objects. Lookup turns the
        // Class into its name, so the view model classes are not loaded while this map is built.
        Map<Class<?>, Boolean> keyProvider = LazyClassKeyMap.of(keys);
        // Copied into locals only to be passed into the PreferenceEditor below.
        ServiceModule2 serviceModule = module;
        ServiceContainer container = this.parent;
        // The numeric first argument (19) is an id passed on unchanged.
        PreferenceEditor editor = new PreferenceEditor(19, container, serviceModule);
        // Returns a new factory on every call. It pairs the key map, which decides which view
        // models are built through injection, with the editor, which is passed to Hilt as the
        // builder for the view-model component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyProvider, editor);
    }

    /** What Hilt's DefaultViewModelFactories asks the activity's component for (getDefaultViewModelProviderFactory). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here: each request rebuilds the key map, the PreferenceEditor and the
        // factory from scratch.
        return createViewModelRegistry();
    }
}
