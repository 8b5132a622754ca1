/*
 * Builds, for one view model's saved state, a table from view-model class to a Provider that
 * constructs that view model. Six container services are wrapped in lazy locals, so each is
 * fetched from the container at most once per returned map, and only when some provider first
 * needs it. Local factory functions assemble the shared repositories afresh on every call, and the
 * p helper turns a construction lambda into a Provider. Nothing is built when the map is made: a
 * view model, and the repositories it needs, are created only when its provider's get() runs,
 * which may be long after this function has returned.
 */
package app.common

import analytics.FileRepository
import analytics.LikeRepository
import android.webkit.WebStorage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.models.LoginViewModel
import app.callbacks.ChannelListViewModel
import app.callbacks.ChannelSettingsViewModel
import app.channel.attachments.ChannelAttachmentsViewModel
import app.channel.details.ChannelEditViewModel
import app.comments.CommentRepository
import app.communities.CommunityBySenderViewModel
import app.communities.CommunityDetailsViewModel
import app.communities.CommunityListViewModel
import app.content.MainViewModel
import app.content2.BlogArticleSource
import app.content2.BookmarkRepository
import app.content2.HomepageRepository
import app.content2.PageRepository
import app.content2.TimelineActions
import app.content3.ContentAppViewModel
import app.createchannel2.ContactsLivePagedListFactory
import app.createchannel2.CreateChannelViewModel
import app.di.ServiceContainer
import app.di2.ServiceModule
import app.documents.DocumentsAppViewModel
import app.documents.DocumentsAppViewModelProvider
import app.event.details.EventDetailsViewModel
import app.event.details.EventDetailsViewModel2
import app.events.EventRepository
import app.evtafen.AllAppsViewModel
import app.evtafen.EvtaFenViewModel
import app.fileDetails.viewmodel.FileDetailsViewModel
import app.flow.SsoLoginViewModel
import app.home.viewmodel.GlobalSearchViewModel
import app.home.viewmodel.KudosViewModel
import app.homepage.HomepageViewModel
import app.kudos.RecipientRepository
import app.kudos.TimelineCreateViewModel
import app.launchpad.LaunchpadViewModel
import app.lifecycle2.FileHelper
import app.lifecycle2.LazyServices
import app.lifecycle2.WelcomeMessageTranslationHelper
import app.lock.password.BiometricBlockedViewModel
import app.lock.password.PasswordViewModel
import app.login.LazyLoader
import app.maintenance.MaintenanceInteractor
import app.menu.MenuViewModel
import app.messenger.tasks.ContactsViewModel
import app.news.NewsDetailViewModel
import app.news.NewsViewModel
import app.news.NewsViewModel2
import app.notification.NotificationViewModel
import app.onboarding.OnboardingViewModel
import app.pageitem.PageViewModel
import app.pages.PageListViewModel
import app.photo.detail.PhotoDetailViewModel
import app.report.ReportItemViewModel
import app.settings.language.LanguageViewModel
import app.share.ShareReceiverViewModel
import app.sync.PermissionManager
import app.terms.AcceptTermsViewModel
import app.timeline.compose.CreateTimelineItemViewModel
import app.timeline2.TimelineViewModel
import app.ui.BookmarksViewModel
import app.util.UriHelper
import app.wiki.WikiAppRepository
import app.wiki.WikiAppViewModel
import app.wiki.WikiAppViewModelProvider
import app.wiki.WikiViewModel
import category.CategoryViewModel
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import feature.about.AboutViewModel
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.GlobalContext
import settings.SettingsViewModel

/**
 * The view-model component's map (PreferenceEditor.Component.getHiltViewModelMap): a provider for each
 * injected view model whose class name app.di.ScopedComponent.createViewModelRegistry keys, built from the
 * app component's services and the view model's [savedStateHandle].
 */
fun hiltViewModelMap(c: ServiceContainer, savedStateHandle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> {
    // Lazy, so the API client is taken from the container only when a provider first touches it,
    // and building the map itself resolves no service. All providers of this one map then share
    // the fetched instance. Kotlin's default lazy is synchronized. If get() throws, nothing is
    // cached and the next access tries again.
    val api by lazy { c.coyoApiInterface.get() }
    // Same lazy rule as api: one preferences instance per map, fetched on first use and then
    // shared by every repository and view model this map builds.
    val prefs by lazy { c.appPreferences.get() }
    // The error view model handed to most repositories and view models below. It is fetched once
    // per map, on first access, and the same instance is used by all of them.
    val errors by lazy { c.errorViewModel.get() }
    // Resolved from c.dispatcher, not from an app context. The repositories and view models below
    // receive it under this name.
    val context by lazy { c.dispatcher.get() }
    // Comes from translationsRepositoryProvider, not from c.translationRepository, which
    // blogArticleSource, timelineActions and commentRepository use. Several view models take both
    // values, so the two are passed in separate arguments and are not swapped for each other.
    val translations by lazy { c.translationsRepositoryProvider.get() }
    // Only the database handle is cached here. homepageRepository, commentRepository,
    // NewsViewModel and others call a DAO accessor on it each time they are built, so the DAO
    // objects are requested anew on every construction.
    val memoryDb by lazy { c.memoryDatabase.get() }
    // Each get() on the returned Provider runs create again. Two get() calls therefore give two
    // distinct view models. Any reuse of a view model instance has to come from whoever holds this
    // map.
    fun p(create: () -> ViewModel) = Provider<ViewModel> { create() }
    // A plain local function, not a lazy value: every call builds a new PageRepository and takes
    // fresh DAOs from c.pageDao and c.appsDao. AllAppsViewModel, PageListViewModel, PageViewModel,
    // NewsDetailViewModel and TimelineCreateViewModel each get their own instance.
    fun pageRepository() = PageRepository(api, prefs, errors, c.pageDao.get(), c.appsDao.get(), context)
    // New instance per call, from the API and the community DAO. The app.content.ContactRepository
    // that TimelineViewModel receives is a different class and is built inline there.
    fun contactRepository() = app.data.ContactRepository(api, c.communityDao.get())
    // All four DAOs come from memoryDb, so the first call forces the lazy database to resolve if
    // nothing else has. FeedsViewModel and HomepageViewModel each get a separate repository.
    fun homepageRepository() = HomepageRepository(api, errors, memoryDb.channelDao(), memoryDb.messageDao4(),
        memoryDb.latestBlogArticleDao(), memoryDb.settingsDao(), context)
    // Builds its own EventRepository inside each call. NewsViewModel2, NotificationViewModel and
    // NewsDetailViewModel therefore each get a different EventRepository instance through it, and
    // NewsDetailViewModel is also given one more EventRepository as a separate argument.
    fun blogArticleSource() = BlogArticleSource(api, errors, prefs, c.newsDao.get(), c.messageDao.get(),
        EventRepository(api, prefs, memoryDb, errors), context, c.translationRepository.get(), c.createPreferencesStore(),
        c.widgetRepository.get())
    // Also builds a fresh EventRepository per call. ReportItemViewModel, ReportUserViewModel,
    // TimelineViewModel, CreateTimelineItemViewModel, TimelineCreateViewModel and
    // TimelineDetailsViewModel each receive their own TimelineActions.
    fun timelineActions() = TimelineActions(api, errors, prefs, c.timelineItemStore.get(), EventRepository(api, prefs, memoryDb, errors),
        c.translationRepository.get(), c.createPreferencesStore())
    // Each call creates a new interactor. OnboardingViewModel calls this twice, once for its
    // LazyLoader and once as a direct argument, so those two hold distinct interactor instances.
    fun contactsInteractor() = interactor.ContactsInteractor(api, prefs, c.attachmentManagerProvider.get(), c.contactDaoProvider.get(),
        c.createPostRepository())
    // Takes the comment count store from memoryDb and the translation repository from
    // c.translationRepository. wikiAppRepository calls this as well, so NewsViewModel ends up with
    // two CommentRepository instances: its own argument and the one inside its WikiAppRepository.
    fun commentRepository() = CommentRepository(api, memoryDb.commentCountStore(), errors, prefs, c.translationRepository.get(),
        c.createPreferencesStore())
    // Every call nests a newly built commentRepository(). WikiViewModel, FeedLoader and
    // NewsViewModel therefore each build their own WikiAppRepository and CommentRepository pair
    // when their providers run.
    fun wikiAppRepository() = WikiAppRepository(api, memoryDb, prefs, commentRepository(), context, errors,
        c.createPreferencesStore(), c.json.get())
    // Keys are Class objects. If a key were repeated, mapOf would keep the last value.
    // WikiAppViewModel, DocumentsAppViewModel, AttachmentViewModel and ShareViewModel use
    // dedicated Provider classes given the container and saved state. The other entries wrap
    // constructor calls in p. Entries that cast c.dependency52, 72, 129 or 143 throw
    // ClassCastException at get() if that service has another type. SubCommentsViewModel falls
    // back to "" for parentComment, false for showFreezeComments and true for allowWritingComments
    // when the saved state lacks them. The Koin entries look up GlobalContext only when get()
    // runs.
    return mapOf<Class<*>, Provider<ViewModel>>(
        WikiAppViewModel::class.java to WikiAppViewModelProvider(c, savedStateHandle),
        DocumentsAppViewModel::class.java to DocumentsAppViewModelProvider(c, savedStateHandle),
        app.chat2.AttachmentViewModel::class.java to app.di.ChannelViewModelProvider(c, savedStateHandle),
        app.shareitem.ShareViewModel::class.java to app.share.ShareItemViewModelProvider(c, savedStateHandle),
        FeedsViewModel::class.java to p { FeedsViewModel(c.createPreferencesStore(), context, homepageRepository(),
            c.appRepository.get(), translations, c.mixpanelManager.get(), c.createSyncRepository(), savedStateHandle) },
        FormAppViewModel::class.java to p { FormAppViewModel(translations, c.mixpanelManager.get(), errors) },
        WikiViewModel::class.java to p { WikiViewModel(wikiAppRepository(), c.createTranslationsService(), context,
            translations, savedStateHandle) },
        app.wiki.FeedLoader::class.java to p { app.wiki.FeedLoader(wikiAppRepository(), savedStateHandle) },
        NewsViewModel2::class.java to p { NewsViewModel2(blogArticleSource(), prefs, context, translations, savedStateHandle) },
        ContentAppViewModel::class.java to p { ContentAppViewModel(c.widgetRepository.get(), context, savedStateHandle) },
        AllAppsViewModel::class.java to p { AllAppsViewModel(context, pageRepository(), savedStateHandle) },
        EvtaFenViewModel::class.java to p { EvtaFenViewModel(translations, savedStateHandle) },
        HomepageViewModel::class.java to p { HomepageViewModel(c.widgetRepository.get(), context, translations,
            c.createPreferencesStore(), c.createSyncRepository(), homepageRepository(), savedStateHandle) },
        CommunityListViewModel::class.java to p { CommunityListViewModel(contactRepository(), context, translations,
            c.communityDao.get(), savedStateHandle) },
        CommunityBySenderViewModel::class.java to p { CommunityBySenderViewModel(context, contactRepository(),
            savedStateHandle, translations) },
        CommunityDetailsViewModel::class.java to p { CommunityDetailsViewModel(c.createPreferencesStore(),
            contactRepository(), c.createSyncRepository(), context, errors, translations, c.mixpanelManager.get(), savedStateHandle) },
        PageListViewModel::class.java to p { PageListViewModel(pageRepository(), c.pageDao.get(), translations, savedStateHandle) },
        PageViewModel::class.java to p { PageViewModel(c.mainThreadScheduler.get(), errors, pageRepository(),
            c.createSyncRepository(), context, c.createPreferencesStore(), c.mixpanelManager.get(), translations, savedStateHandle) },
        NotificationViewModel::class.java to p { NotificationViewModel(c.notificationRepository.get(), prefs,
            c.createPostRepository(), context, c.feedLiveDataProvider.get(), blogArticleSource(), translations) },
        MenuViewModel::class.java to p { MenuViewModel(c.contactStore.get(), prefs, c.mainThreadScheduler.get(),
            c.createWebSyncService(), c.createPreferencesStore(), context, translations) },
        ContactsViewModel::class.java to p { ContactsViewModel(c.createSyncManager(), prefs, errors, c.mixpanelManager.get()) },
        search.SearchViewModel::class.java to p { search.SearchViewModel(context, repository.LaunchpadRepository(api), errors,
            translations, savedStateHandle) },
        LaunchpadViewModel::class.java to p { LaunchpadViewModel(context, app.repository.LaunchpadRepository(api), prefs,
            c.mixpanelManager.get(), translations) },
        BookmarksViewModel::class.java to p { BookmarksViewModel(c.dependency143.get() as BookmarkRepository, translations,
            c.createPostRepository(), c.mixpanelManager.get(), context) },
        SettingsViewModel::class.java to p { SettingsViewModel(c.appContext.context, prefs, c.mainThreadScheduler.get(),
            c.mixpanelManager.get(), translations) },
        AboutViewModel::class.java to p { AboutViewModel(c.createPreferencesStore(), prefs, c.firebaseDataService.get(),
            c.mixpanelManager.get(), translations) },
        PhotoDetailViewModel::class.java to p { PhotoDetailViewModel(c.avatarImageLoader.get(), context, translations) },
        FileDetailsViewModel::class.java to p { FileDetailsViewModel(FileRepository(api, prefs, errors, memoryDb,
            c.attachmentDao.get(), context, c.createPreferencesStore()), c.dependency129.get() as LikeRepository,
            c.mixpanelManager.get(), c.createPreferencesStore(), c.reactionManager.get()) },
        ChannelListViewModel::class.java to p { ChannelListViewModel(c.mainThreadScheduler.get(), c.createSyncManager(), errors, prefs,
            c.database.get().channelDao2(), c.database.get().unreadCountDao(), translations, savedStateHandle) },
        ChannelEditViewModel::class.java to p { ChannelEditViewModel(c.createSyncManager(), prefs, savedStateHandle) },
        ChannelAttachmentsViewModel::class.java to p { ChannelAttachmentsViewModel(api, c.imageUrlFormatter.get(), errors, savedStateHandle) },
        ReportItemViewModel::class.java to p { ReportItemViewModel(timelineActions(), savedStateHandle) },
        reportuser.ReportUserViewModel::class.java to p { reportuser.ReportUserViewModel(timelineActions(), c.appContext.context,
            savedStateHandle) },
        PasswordViewModel::class.java to p { PasswordViewModel(prefs, c.sessionStore, c.createWebSyncService(),
            c.sessionTimeoutControllerProvider.get(), errors, translations) },
        LanguageViewModel::class.java to p { LanguageViewModel(c.appContext.context, context, prefs, app.repository.LiveDataHolder(api, prefs),
            errors, c.feedLiveDataProvider.get(), translations) },
        BiometricBlockedViewModel::class.java to p { BiometricBlockedViewModel(translations, savedStateHandle) },
        TimelineViewModel::class.java to p { TimelineViewModel(timelineActions(), c.createPreferencesStore(), errors,
            app.content.ContactRepository(api, c.database.get().contactDao3()), c.createSyncRepository(), c.timelineItemStore.get(), prefs, context,
            c.dependency129.get() as LikeRepository, c.subscriptionManager.get(), c.feedLiveDataProvider.get(), c.resources.get(),
            translations, savedStateHandle, c.mixpanelManager.get(), c.reactionManager.get(), WelcomeMessageTranslationHelper(c.resources.get())) },
        CreateTimelineItemViewModel::class.java to p { CreateTimelineItemViewModel(timelineActions(), errors, context, c.uploadManager.get(),
            c.createFileRepository(), c.uuidGenerator.get(), interactor.LiveDataHolder(api), c.mixpanelManager.get(), translations,
            savedStateHandle, c.dependency52.get() as FileHelper) },
        SsoLoginViewModel::class.java to p { SsoLoginViewModel(prefs, c.onboardApi.get(), api, errors, c.dependency72.get() as PermissionManager,
            c.onboardScope.get(), c.modelSyncer.get(), translations, c.reactionManager.get(), ServiceModule.resolveSharedDataStore()) },
        MainViewModel::class.java to p { MainViewModel(c.mainThreadScheduler.get(), context, errors, prefs, c.createPreferencesStore(),
            c.database.get().unreadCountDao(), c.contactStore.get(), MaintenanceInteractor(api), c.notificationRepository.get(),
            c.notificationDao.get(), c.mixpanelManager.get(), ServiceModule.resolveCreatePostRepository(), translations) },
        OnboardingViewModel::class.java to p { OnboardingViewModel(prefs, LazyLoader(c.onboardApi.get(), prefs, c.onboardScope.get(),
            contactsInteractor(), context, ServiceModule.resolveSharedDataStore()), contactsInteractor(), api, c.mainThreadScheduler.get(), WebStorage.getInstance(),
            c.onboardScope.get(), errors, memoryDb, c.database.get(), context, c.modelSyncer.get(), c.dependency72.get() as PermissionManager,
            c.createPreferencesStore(), translations, c.reactionManager.get(), ServiceModule.resolveSharedDataStore()) },
        LoginViewModel::class.java to p { LoginViewModel(prefs, c.mainThreadScheduler.get(), c.networkScheduler.get(), api, c.onboardApi.get(),
            contactsInteractor(), c.modelSyncer.get(), c.onboardScope.get(), c.dependency72.get() as PermissionManager, errors,
            c.cookieManager.get(), c.reactionManager.get(), ServiceModule.resolveSharedDataStore()) },
        NewsDetailViewModel::class.java to p { NewsDetailViewModel(blogArticleSource(), c.createSyncRepository(), pageRepository(),
            c.createPreferencesStore(), errors, c.contactStore.get(), prefs, context, c.dependency129.get() as LikeRepository,
            commentRepository(), c.newsDao.get(), c.mixpanelManager.get(), EventRepository(api, prefs, memoryDb, errors),
            c.appRepository.get(), contactRepository(), translations, c.widgetRepository.get(), c.translationRepository.get(),
            c.reactionManager.get(), c.contextService.get(), savedStateHandle) },
        NewsViewModel::class.java to p { NewsViewModel(errors, c.uuidGenerator.get(), c.uploadManager.get(), c.attachmentManagerProvider.get(),
            c.contactUtils.get(), context, Dispatchers.Main, c.subscriptionManager.get(), c.createPreferencesStore(), prefs, commentRepository(),
            c.dependency129.get() as LikeRepository, c.createPostRepository(), c.createFileRepository(), memoryDb.commentCountStore(),
            c.timelineItemStore.get(), c.newsDao.get(), wikiAppRepository(), memoryDb.fileDetailsDao(), translations, c.mixpanelManager.get(),
            EventRepository(api, prefs, memoryDb, errors), c.dependency52.get() as FileHelper, c.translationRepository.get(),
            c.reactionManager.get()) },
        ShareReceiverViewModel::class.java to p { ShareReceiverViewModel(c.createFileRepository(), context, c.uploadManager.get(),
            c.uuidGenerator.get(), UriHelper(), c.appContext.context.contentResolver) },
        TimelineCreateViewModel::class.java to p { TimelineCreateViewModel(savedStateHandle, RecipientRepository(api), c.createPostRepository(),
            errors, prefs, context, c.createFileRepository(), c.uuidGenerator.get(), c.uploadManager.get(), translations,
            c.dependency52.get() as FileHelper, pageRepository(), contactRepository(), timelineActions(), c.mixpanelManager.get(),
            c.createPreferencesStore()) },
        EventDetailsViewModel::class.java to p { EventDetailsViewModel(context, c.createTranslationsService(), c.mixpanelManager.get(), translations) },
        EventDetailsViewModel2::class.java to p { EventDetailsViewModel2(c.createTranslationsService(), c.createPreferencesStore(),
            c.mixpanelManager.get(), translations, savedStateHandle) },
        ChannelSettingsViewModel::class.java to p { ChannelSettingsViewModel(c.createSyncManager(), errors, translations) },
        CreateChannelViewModel::class.java to p { CreateChannelViewModel(errors, c.createSyncManager(), c.presenceManager.get(),
            c.backgroundContext.get(), ContactsLivePagedListFactory(), prefs, c.mixpanelManager.get(), savedStateHandle) },
        AcceptTermsViewModel::class.java to p { AcceptTermsViewModel(prefs, c.networkScheduler.get(), c.apiHolderProvider.get(), api, errors,
            LazyServices(), c.resources.get()) },
        dashboard.DashboardViewModel::class.java to p { dashboard.DashboardViewModelProvider(c).get() },
        // The shared layer's view models and services stand in the Koin graph (app.di3) that the app starts.
        CategoryViewModel::class.java to p { CategoryViewModel(GlobalContext.get().get()) },
        KudosViewModel::class.java to p { GlobalContext.get().get<KudosViewModel>() },
        GlobalSearchViewModel::class.java to p { GlobalContext.get().get<GlobalSearchViewModel>() },
        // The timeline item's details (TimelineDetailsActivity's intent extras) and a comment's replies (the extras of
        // ActivityNavigator.openSubCommentScreen, which SubCommentActivity hands its SubCommentsFragment).
        app.timeline.details.TimelineDetailsViewModel::class.java to p { app.timeline.details.TimelineDetailsViewModel(timelineActions(),
            prefs, errors, context, c.createPreferencesStore(), commentRepository(), c.dependency129.get() as LikeRepository,
            c.createPostRepository(), c.createSyncRepository(), c.timelineItemStore.get(), c.mixpanelManager.get(),
            c.subscriptionManager.get(), app.content2.FeedRepository(c.imageUrlFormatter.get(), context, c.okHttpClient.get(), api),
            c.reactionManager.get(), translations, savedStateHandle, c.resources.get(), app.sync.provideStompClient(c)) },
        app.comment.actions.SubCommentsViewModel::class.java to p { app.comment.actions.SubCommentsViewModel(
            savedStateHandle.get<String>("parentComment") ?: "", savedStateHandle.get<Boolean>("showFreezeComments") ?: false,
            savedStateHandle.get<Boolean>("allowWritingComments") ?: true, errors, c.uuidGenerator.get(), c.uploadManager.get(),
            c.contactUtils.get(), context, Dispatchers.Main, c.subscriptionManager.get(), c.createPreferencesStore(), prefs,
            commentRepository(), c.dependency129.get() as LikeRepository, c.createPostRepository(), c.mixpanelManager.get(),
            c.createFileRepository(), memoryDb.commentCountStore(), translations, c.dependency52.get() as FileHelper,
            c.translationRepository.get(), c.reactionManager.get()) },
        app.contactdetails.ContactDetailsViewModel::class.java to p { app.contactdetails.ContactDetailsViewModel(errors,
            c.createSyncManager(), c.mainThreadScheduler.get(), c.networkScheduler.get(), c.backgroundContext.get(), context,
            c.createPostRepository(), c.contactUtils.get(), prefs, app.translations.TranslationLoader(api, prefs, c.resources.get()),
            c.featureManager(), app.prefs.PreferenceEditor(api, c.uploadManager.get()), c.json.get(), contactsInteractor(),
            c.database.get().invalidationTracker, c.mixpanelManager.get(), translations, savedStateHandle) },
        app.search2.GlobalSearchViewModel::class.java to p { app.search2.GlobalSearchViewModel(translations,
            app.content2.TimeOffRepository(c.imageUrlFormatter.get(), context, api), c.mixpanelManager.get(), c.createPreferencesStore(),
            prefs, GlobalContext.get().get<app.repository.GlobalSearchSharedRepository>()) },
        // Who reacted to an item (ReactionsFragment, with the arguments of ActivityNavigator.showLikesDialog).
        app.likes.LikesViewModel::class.java to p { app.likes.LikesViewModel(context, c.dependency129.get() as LikeRepository,
            c.createPreferencesStore(), translations, savedStateHandle) },
        // The channel details screens (single and group), opened with the channel's id ("channelId").
        app.channel.details.ChannelDetailsViewModel::class.java to p { app.channel.details.ChannelDetailsViewModel(c.createSyncManager(),
            prefs, translations, savedStateHandle) },
        app.form.contacts.ContactSelectorViewModel::class.java to p { app.form.contacts.ContactSelectorViewModel(prefs,
            c.createPostRepository(), Dispatchers.IO, translations, app.kudos.RecipientRepository(api)) },
    )
}
