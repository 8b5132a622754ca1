/*
 * Builds the application's object graph from a Context and hands its objects to the rest of the
 * app. The constructor takes the module instances, and the property initializers then wrap
 * ServiceContainerProvider(this, id) in DoubleCheck or SingleCheck for each binding id. Many
 * further properties re-expose those same providers under the names and types that other
 * injectors, factories and Hilt entry points read. The create* methods build unscoped objects on
 * every call by pulling the current instances out of the providers, and the inject* methods assign
 * those instances to fields of the application or of a view. Kotlin runs property initializers top
 * to bottom, so any property that copies another field has to be declared below that field.
 */
package app.di

import android.webkit.WebStorage
import analytics.AnalyticsTracker
import analytics.FeedLiveData
import analytics.TimeTrackingRepository
import analytics.CacheListener as TranslationsRepository
import app.messaging.AttachmentDaoWrapper
import app.callbacks.FileOpener
import channels.ChannelDaoWrapper
import app.chat.AppPreferences
import app.core.CoreModule
import app.crash.LoggingModule
import app.http.NetworkModule
import dagger.internal.Preconditions
import com.quaranix.messenger.android.di.application.GlideConfig
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import app.di.ProviderChecks.DoubleCheck
import app.di.ProviderChecks.SingleCheck
import contacts.ContactRepository
import app.content2.ChatRepository
import app.di2.ServiceModule.Companion.resolveSharedDataStore
import app.deeplink.FeatureFlags
import app.sync.ContextHolder
import feature.error.ErrorViewModel
import repository.EventRepository
import hierarchy.ParentHolder
import app.lifecycle2.UuidGenerator
import kotlin.coroutines.CoroutineContext
import repository.EventRepository as LaunchpadRepository
import lifecycle.ReadyCallback
import lifecycle.ShutdownHook
import app.session2.SessionLogoutManager
import markers.ServiceMarker
import app.sync2.MessageDaoWrapper
import app.json.Notifier
import app.parcel.AppHelpers
import app.persistence.MessagesSyncMarkerDao
import app.persistence.MultiHandler
import app.persistence.TimeTrackingDao
import prefs.SharedPrefsAccess
import dagger.internal.Provider
import app.repository2.JwtTokenProvider
import io.reactivex.Scheduler
import settings.SettingsContext
import markdown.spans.ModuleScope
import support.DispatcherHolder
import app.sync.AttachmentManager
import app.sync.CapabilityCache
import app.sync.MimeTypes
import app.sync.UploadManager
import app.syncmarker.SyncMarkerStore
import text.ResultFactory
import time.Clock
import android.content.SharedPreferences
import android.content.res.Resources
import android.webkit.CookieManager
import app.deeplink.PreviewViewModel
import app.di2.ResultWrapper
import app.images.AvatarImageLoader
import app.json.FirebaseDataService
import app.logtree.LogTree
import logging.CrashLogTree
import app.lifecycle2.ContactMatcher
import app.lifecycle2.TextHolder
import app.lifecycle2.UrlResolver
import app.network.CacheControlInterceptor
import app.network.ClientHeadersInterceptor
import app.network.CookieSyncInterceptor
import app.network.CsrfInterceptor
import app.network.ErrorResponseInterceptor
import app.network.ExcludedPathLoggingInterceptor
import app.network.HostOverrideInterceptor
import app.network.IoFailureLoggingInterceptor
import app.network.TokenRefreshInterceptor
import app.network.UrlHostRewriteInterceptor
import app.persistence.CommunityDao
import app.persistence.LatestBlogArticleDao
import app.persistence.PageDao
import app.persistence.VideoPreviewDataDao
import app.persistence.WikiArticleWidgetDao
import app.repository2.TranslationRepository
import app.requests.LastRequestInterceptor
import app.sync.TokenRefresher
import app.sync.UploadStorage
import analytics.MixpanelClient
import com.bumptech.glide.RequestManager
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import crash.CrashProxy
import com.quaranix.messenger.android.io.workmanager.AppWorkerFactory
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import app.auth.models.WebLoginBridge
import app.settings.language.SessionTimeoutController
import coil.ImageLoader
import android.content.Context
import app.chat2.ChannelReadSender
import app.chat2.ChannelScope
import app.lifecycle2.ActivityLifecycleTracker
import app.repository2.ReactionManager
import app.sync.OnboardScope
import app.sync.PermissionManager
import com.quaranix.messenger.android.CoyoApplication
import analytics.LikeCountMapper
import app.content2.AttachmentPreparer
import app.lifecycle2.ImageCompressor
import app.network.ThreadTagInterceptor
import app.persistence.AppResponseDao
import app.persistence.ContactDao3
import app.persistence.NewColleagueDao
import app.persistence.FileDetailsDao
import app.persistence.LatestFilesDao
import app.persistence.PluginDao
import app.persistence.WidgetDao
import app.sync.ChannelRepository
import app.sync.ContactSync
import app.sync.ContactsZipSync
import app.sync.MessageSyncArgs
import app.sync.ModelSyncer
import app.zip.ZipUtils
import cleanup.SyncTrigger
import io.noties.markwon.Markwon.Builder
import io.noties.markwon.core.MarkwonTheme
import app.lifecycle2.PreviewUrlBuilder
import app.content2.AppRepository
import utils.MixpanelManager
import config.AppInfo
import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import navigation.ContactsNavigator
import com.quaranix.messenger.android.views.TimelineHeaderView

/**
 * This class is the dependency graph root. It holds the constructor-supplied singletons and one
 * Provider per numeric binding id. The field names do not always match the binding id
 * (for example, appPreferences is id 5 and database is id 16), so look up the id, not the name.
 */
@Suppress("UNCHECKED_CAST")
class ServiceContainer(
    appHelpers: AppHelpers,
    val apiClient: CoreModule,
    val clock: Clock,
    val analyticsTracker: SettingsContext,
    val jobScheduler: NetworkModule,
    @JvmField val appContext: ContextHolder,
    val multiHandlerAlt: MultiHandler,
    val multiHandler: LoggingModule,
    val sharedPrefsAccess: SharedPrefsAccess,
    val tokenStore: ModuleScope,
    val uniqueIdGenerator: DispatcherHolder,
    val networkMonitor: MultiHandler,
    val sessionStore: AppHelpers,
    val dispatcherProvider: ResultFactory,
) : ServiceMarker, ParentHolder, ReadyCallback, ShutdownHook, GlideConfig.GlideEntryPoint, EmitContinuation,
    SyncModule {

    /**
     * Refers to the same object as this. Readers that expect a field holding the component can use
     * it.
     */
    val self: ServiceContainer = this

    /** Hilt's ActivityRetainedComponentManager builds each activity-retained component (ServiceModule2) here. */
    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder =
        RetainedComponentBuilder(this)

    // The same bindings under the names that ServiceContainerProvider reads.
    val sharedPrefsStorage get() = appPreferences
    /**
     * Each get() alias in this block reads the backing field again on every access, so the alias
     * and the field always return the same Provider object.
     */
    val webSocketServiceStarter get() = feedLoader
    val userRepository get() = jwtTokenProvider
    val previewManager get() = capabilityCache
    val dbScheduler get() = scheduler
    val contextModule get() = appContext
    /**
     * Binding 60 is declared untyped. The cast to Provider<CoroutineContext> is unchecked because
     * generics are erased, so a wrong element type only fails later, as a ClassCastException where
     * get()'s result is used.
     */
    val dispatcher get() = coroutineContext as Provider<CoroutineContext>
    val backgroundContext get() = coroutineCtx
    /**
     * Binding 109, a second CoroutineContext binding that is separate from 60 and 40. Choose by
     * id, not by the property name.
     */
    val ioContext get() = dependency109 as Provider<CoroutineContext>
    /**
     * Binding 14. The executor alias below returns this same provider again.
     */
    val dbExecutor get() = dependency14 as Provider<ThreadPoolExecutor>
    /**
     * Binding 37, a second ThreadPoolExecutor binding. Bindings 17, 18 and 19 are typed
     * ThreadPoolExecutor providers of their own.
     */
    val backgroundExecutor get() = dependency37 as Provider<ThreadPoolExecutor>
    val threadTagInterceptor get() = dependency25 as Provider<ThreadTagInterceptor>
    /**
     * Binding 15, typed as ChannelRepository only at this point.
     */
    val messageQueue get() = dependency15 as Provider<ChannelRepository>
    val messageSender get() = dependency46 as Provider<ContactSync>
    /**
     * Binding 47. The alias is internal, so it can only be read from this module.
     */
    internal val storageProvider get() = dependency47 as Provider<ContactsZipSync>
    val presenceManager get() = dependency51 as Provider<MessageSyncArgs>
    /**
     * Binding 52 (SyncTrigger). injectCoyoApplication also takes it out through get() and passes
     * it to AppWorkerFactory.
     */
    val fileHelper get() = dependency52 as Provider<SyncTrigger>
    val accountStore get() = syncMarkerStore
    /**
     * Binding 48 read as a String. cacheDir further down returns the same provider under another
     * name.
     */
    val backendUrl get() = dependency48 as Provider<String>
    val ioUtils get() = dependency49 as Provider<ZipUtils>
    val repositoryModule get() = multiHandlerAlt
    val attachmentPreparer get() = dependency54 as Provider<AttachmentPreparer>
    val imageCompressor get() = dependency55 as Provider<ImageCompressor>
    /**
     * Binding 58. contactDao3 just below returns this alias again.
     */
    val contactStore get() = dependency58 as Provider<ContactDao3>
    // The names that the colleague directory's pager factory reads
    val contactDao2 get() = contactDaoProvider
    val contactDao3 get() = contactStore
    val executor get() = dbExecutor
    /**
     * This has no stored provider and no binding id.
     */
    val notificationDao: Provider<NewColleagueDao>
        get() = object : Provider<NewColleagueDao> {
            // Every access to notificationDao creates a new anonymous Provider, and every get() on
            // that provider asks database (binding 16) for its DAO again. Nothing is held at this
            // level.
            override fun get(): NewColleagueDao = (database.get() as CoyoDatabase).notificationDao()
        }
    /**
     * Binding 70. analyticsTrackerProvider further down casts the same binding to the same type.
     */
    val mixpanelManager get() = dependency70 as Provider<MixpanelManager>
    val attachmentsImageUrlFormatter get() = dependency79 as Provider<PreviewUrlBuilder>
    val appsDao get() = dependency93 as Provider<AppResponseDao>
    /**
     * Binding 95 is cast to LikeCountMapper here and to app.persistence.NewsDaoImpl in newsDao.
     * Because both casts are unchecked, the instance has to satisfy whichever type the reading
     * code uses.
     */
    val likeableItemRepository get() = dependency95 as Provider<LikeCountMapper>
    val recordDao get() = dependency100 as Provider<LatestFilesDao>
    val cacheDao get() = dependency103 as Provider<FileDetailsDao>
    val channelItemDao get() = dependency105 as Provider<PluginDao>
    /**
     * Binding 111 supplies the Markwon builder. The built Markwon instance comes from binding 110,
     * and the theme from 133.
     */
    val markdownBuilder get() = dependency111 as Provider<Builder>
    /**
     * Binding 128 is the second LikeCountMapper binding. Binding 140 (timelineItemDao) is the
     * third.
     */
    val commentCountStore get() = dependency128 as Provider<LikeCountMapper>
    val markdownTheme get() = dependency133 as Provider<MarkwonTheme>
    /**
     * Binding 140 is also cast to app.messaging.TimelineItemStore in timelineItemStore, so the
     * same instance serves both types.
     */
    val timelineItemDao get() = dependency140 as Provider<LikeCountMapper>
    val pageDatabase get() = dependency98 as Provider<WidgetDao>
    /**
     * Binding 90 is read as analytics.TranslationRepository here. The create* methods cast the
     * same object to the CacheListener type imported as TranslationsRepository.
     */
    val commentsViewModel get() = translationsRepository as Provider<analytics.TranslationRepository>
    /**
     * Delegates to createPushService, so every call returns a new TimeTrackingRepository.
     */
    fun createAppStateRepository() = createPushService()
    /**
     * Delegates to createPostRepository, so every call returns a new ContactRepository.
     */
    fun createSessionHandler() = createPostRepository()
    /**
     * Delegates to createSyncManager, so every call builds a new ChatRepository along with its own
     * new DAO wrappers.
     */
    fun createChannelsRepository() = createSyncManager()

    // Each provider is created for the binding id it is given.
    @JvmField val crashProxy: Provider<CrashProxy> = DoubleCheck.provider(ServiceContainerProvider(this, 2)) as Provider<CrashProxy>
    /**
     * The declaration order of these providers does not follow the id order; here id 1 comes
     * before id 0. The id decides what the provider builds, and the position decides when the
     * field is assigned during construction.
     */
    val logTreeFactory: Provider<CrashLogTree> = DoubleCheck.provider(ServiceContainerProvider(this, 1)) as Provider<CrashLogTree>
    val logging: Provider<LogTree> = DoubleCheck.provider(ServiceContainerProvider(this, 0)) as Provider<LogTree>
    /**
     * Binding 6. It is not the same binding as AppPreferences (id 5), which is declared a few
     * lines further down.
     */
    val sharedPrefs: Provider<SharedPreferences> = DoubleCheck.provider(ServiceContainerProvider(this, 6)) as Provider<SharedPreferences>
    val resources: Provider<Resources> = DoubleCheck.provider(ServiceContainerProvider(this, 7)) as Provider<Resources>
    @JvmField val json: Provider<Json> = DoubleCheck.provider(ServiceContainerProvider(this, 8)) as Provider<Json>
    /**
     * Binding 5. appPreferencesProvider, sharedPrefsStorageProvider and the sharedPrefsStorage
     * alias all hand out this very provider.
     */
    @JvmField val appPreferences: Provider<AppPreferences> = DoubleCheck.provider(ServiceContainerProvider(this, 5)) as Provider<AppPreferences>
    /**
     * Binding 4. The webSocketServiceStarter alias and createWebSyncService both read it.
     */
    val feedLoader: Provider<WebSocketServiceConnection> = DoubleCheck.provider(ServiceContainerProvider(this, 4)) as Provider<WebSocketServiceConnection>
    /**
     * Binding 9 has no static type here. webSocket's mainThreadScheduler and taskSchedulerProvider
     * both cast it to Provider<Scheduler>.
     */
    val dependency9: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 9))
    val appHelper: Provider<TextHolder> = DoubleCheck.provider(ServiceContainerProvider(this, 10)) as Provider<TextHolder>
    val dependency14: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 14))
    /**
     * Binding 13 is a Scheduler binding. Bindings 9, 36 and 41 are Schedulers as well, so pick the
     * right one by id.
     */
    val backgroundScheduler: Provider<Scheduler> = DoubleCheck.provider(ServiceContainerProvider(this, 13)) as Provider<Scheduler>
    val dependency12: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 12))
    val transactionExecutor: Provider<ThreadPoolExecutor> = DoubleCheck.provider(ServiceContainerProvider(this, 17)) as Provider<ThreadPoolExecutor>
    val apiExecutor: Provider<ThreadPoolExecutor> = DoubleCheck.provider(ServiceContainerProvider(this, 18)) as Provider<ThreadPoolExecutor>
    val queryExecutor: Provider<ThreadPoolExecutor> = DoubleCheck.provider(ServiceContainerProvider(this, 19)) as Provider<ThreadPoolExecutor>
    /**
     * Binding 16. The DAO getters and the create* methods call get() on it and then take
     * individual DAOs from the returned database.
     */
    @JvmField val database: Provider<CoyoDatabase> = DoubleCheck.provider(ServiceContainerProvider(this, 16)) as Provider<CoyoDatabase>
    /**
     * Binding 20. The accountStore alias and the sync marker setters in createSyncMarkerStore and
     * createPostRepository read it.
     */
    val syncMarkerStore: Provider<SyncMarkerStore> = DoubleCheck.provider(ServiceContainerProvider(this, 20)) as Provider<SyncMarkerStore>
    /**
     * Binding 21. createFileRepository and createMessageRepository pass this instance into the
     * objects they build.
     */
    val uuidGenerator: Provider<UuidGenerator> = DoubleCheck.provider(ServiceContainerProvider(this, 21)) as Provider<UuidGenerator>
    val dependency25: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 25))
    val hostOverrideInterceptor: Provider<HostOverrideInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 26)) as Provider<HostOverrideInterceptor>
    val urlHostRewriteInterceptor: Provider<UrlHostRewriteInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 27)) as Provider<UrlHostRewriteInterceptor>
    val baseLoggingInterceptor: Provider<ExcludedPathLoggingInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 28)) as Provider<ExcludedPathLoggingInterceptor>
    val ioFailureLoggingInterceptor: Provider<IoFailureLoggingInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 29)) as Provider<IoFailureLoggingInterceptor>
    val resultWrapper: Provider<ResultWrapper> = DoubleCheck.provider(ServiceContainerProvider(this, 31)) as Provider<ResultWrapper>
    val lastRequestInterceptor: Provider<LastRequestInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 30)) as Provider<LastRequestInterceptor>
    /**
     * Binding 24 is one of four OkHttpClient bindings; the others are 23, 38 and 147.
     * AppWorkerFactory receives the instance from this one.
     */
    @JvmField val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(ServiceContainerProvider(this, 24)) as Provider<OkHttpClient>
    val defaultHeadersInterceptor: Provider<ClientHeadersInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 32)) as Provider<ClientHeadersInterceptor>
    val dependency37: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 37))
    @JvmField val networkScheduler: Provider<Scheduler> = DoubleCheck.provider(ServiceContainerProvider(this, 36)) as Provider<Scheduler>
    /**
     * Binding 41. The dbScheduler alias and createFileRepository use it.
     */
    val scheduler: Provider<Scheduler> = DoubleCheck.provider(ServiceContainerProvider(this, 41)) as Provider<Scheduler>
    /**
     * Binding 40. The backgroundContext alias and the last argument of createWebSyncService use
     * it.
     */
    val coroutineCtx: Provider<CoroutineContext> = DoubleCheck.provider(ServiceContainerProvider(this, 40)) as Provider<CoroutineContext>
    val cookieSyncInterceptor: Provider<CookieSyncInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 39)) as Provider<CookieSyncInterceptor>
    val badRequestInterceptor: Provider<ErrorResponseInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 42)) as Provider<ErrorResponseInterceptor>
    /**
     * Binding 38, the OkHttpClient that sits next to the onboarding API (35) and is kept separate
     * from 23 and 24.
     */
    val onboardHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(ServiceContainerProvider(this, 38)) as Provider<OkHttpClient>
    val onboardApi: Provider<OnboardApiInterface> = DoubleCheck.provider(ServiceContainerProvider(this, 35)) as Provider<OnboardApiInterface>
    val tokenRefresher: Provider<TokenRefresher> = DoubleCheck.provider(ServiceContainerProvider(this, 34)) as Provider<TokenRefresher>
    /**
     * Binding 43. Almost every create* method passes this instance into the object it builds.
     */
    val errorHandler: Provider<ErrorViewModel> = DoubleCheck.provider(ServiceContainerProvider(this, 43)) as Provider<ErrorViewModel>
    val refreshTokenInterceptor: Provider<TokenRefreshInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 33)) as Provider<TokenRefreshInterceptor>
    val sessionCookieInterceptor: Provider<CsrfInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 44)) as Provider<CsrfInterceptor>
    val cacheControlInterceptor: Provider<CacheControlInterceptor> = DoubleCheck.provider(ServiceContainerProvider(this, 45)) as Provider<CacheControlInterceptor>
    /**
     * Binding 23, a further OkHttpClient that is separate from 24, 38 and 147.
     */
    val okHttp: Provider<OkHttpClient> = DoubleCheck.provider(ServiceContainerProvider(this, 23)) as Provider<OkHttpClient>
    /**
     * Binding 22. Most of the factories below take the API through this provider.
     */
    val apiInterface: Provider<CoyoApiInterface> = DoubleCheck.provider(ServiceContainerProvider(this, 22)) as Provider<CoyoApiInterface>
    val dependency15: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 15))
    val dependency46: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 46))
    @JvmField val dependency48: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 48))
    val dependency49: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 49))
    /**
     * Binding 50. createSyncRepository and createPushService use it, and the userRepository alias
     * exposes it.
     */
    val jwtTokenProvider: Provider<JwtTokenProvider> = DoubleCheck.provider(ServiceContainerProvider(this, 50)) as Provider<JwtTokenProvider>
    val dependency47: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 47))
    val dependency51: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 51))
    val dependency52: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 52))
    val dependency11: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 11))
    val dependency55: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 55))
    val dependency54: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 54))
    val mimeTypeGuesser: Provider<MimeTypes> = DoubleCheck.provider(ServiceContainerProvider(this, 56)) as Provider<MimeTypes>
    val contentUriResolver: Provider<UploadStorage> = DoubleCheck.provider(ServiceContainerProvider(this, 57)) as Provider<UploadStorage>
    val dependency58: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 58))
    /**
     * Binding 53. createWebSyncService passes its instance along.
     */
    @JvmField val uploadManager: Provider<UploadManager> = DoubleCheck.provider(ServiceContainerProvider(this, 53)) as Provider<UploadManager>
    /**
     * Binding 59. createPushService casts its value to TimeTrackingDao, whatever the property's
     * name says.
     */
    val noteDao: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 59))
    /**
     * Binding 60. It is read through dispatcher, coroutineContextProvider and
     * widgetCoroutineContext, and it is cast directly inside createSyncRepository and
     * createPushService.
     */
    @JvmField val coroutineContext: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 60))
    val contextService: Provider<MediaPlaybackConnection> = DoubleCheck.provider(ServiceContainerProvider(this, 61)) as Provider<MediaPlaybackConnection>
    /**
     * Binding 3. injectCoyoApplication assigns it as the ActivityLifecycleTracker.
     */
    val dependency3: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 3))
    /**
     * Binding 63. It is read through the previewManager alias, createSyncManager and
     * injectCoyoApplication.
     */
    @JvmField val capabilityCache: Provider<CapabilityCache> = DoubleCheck.provider(ServiceContainerProvider(this, 63)) as Provider<CapabilityCache>
    /**
     * Binding 62 (ChannelScope) and binding 64 on the next line (ChannelReadSender) are read only
     * inside injectCoyoApplication.
     */
    val dependency62: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 62))
    val dependency64: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 64))
    val firebaseDataService: Provider<FirebaseDataService> = DoubleCheck.provider(ServiceContainerProvider(this, 66)) as Provider<FirebaseDataService>
    val jitTranslationRepository: Provider<TranslationRepository> = DoubleCheck.provider(ServiceContainerProvider(this, 67)) as Provider<TranslationRepository>
    /**
     * Binding 65. It is read as OnboardScope through onboardScope and through
     * application.settingsManager.
     */
    val dependency65: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 65))
    /**
     * Binding 69. createMemoryRepository, createTranslationsService, createWebSyncService and the
     * messageDao provider read it. It is a different binding from database (16).
     */
    @JvmField val memoryDatabase: Provider<CoyoMemoryDatabase> = DoubleCheck.provider(ServiceContainerProvider(this, 69)) as Provider<CoyoMemoryDatabase>
    val mixpanelApi: Provider<MixpanelClient> = DoubleCheck.provider(ServiceContainerProvider(this, 71)) as Provider<MixpanelClient>
    val dependency70: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 70))
    /**
     * Binding 68. It is read as ReactionManager through reactionManager and in
     * injectCoyoApplication.
     */
    val dependency68: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 68))
    /**
     * Binding 72. injectCoyoApplication assigns it as the PermissionManager.
     */
    val dependency72: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 72))
    val dependency73: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 73))
    /**
     * These few bindings go through SingleCheck.provider instead of DoubleCheck.provider. Changing the factory used for an id changes how that binding is created
     * and held.
     */
    val dependency74: Provider<*> = SingleCheck.provider(ServiceContainerProvider(this, 74))
    /**
     * Binding 78. urlResolverProvider returns this same provider.
     */
    val imageUrlFormatter: Provider<UrlResolver> = DoubleCheck.provider(ServiceContainerProvider(this, 78)) as Provider<UrlResolver>
    val dependency79: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 79))
    val glide: Provider<RequestManager> = DoubleCheck.provider(ServiceContainerProvider(this, 80)) as Provider<RequestManager>
    val contactUtils: Provider<ContactMatcher> = DoubleCheck.provider(ServiceContainerProvider(this, 81)) as Provider<ContactMatcher>
    val viewModel: Provider<PreviewViewModel> = DoubleCheck.provider(ServiceContainerProvider(this, 82)) as Provider<PreviewViewModel>
    /**
     * Binding 77. Its id is lower than that of bindings declared above it, and the aliases below
     * it read it.
     */
    @JvmField val avatarImageLoader: Provider<AvatarImageLoader> = DoubleCheck.provider(ServiceContainerProvider(this, 77)) as Provider<AvatarImageLoader>
    /** The avatar loader and the cache directory's path (id 48) under the names the culture cards' factory reads. */
    val imageLoader get() = avatarImageLoader
    /**
     * The path is the same binding 48 that the backendUrl alias above reads.
     */
    val cacheDir get() = dependency48 as Provider<String>
    /**
     * Binding 76. createWebSyncService casts it to Notifier.
     */
    val notifier: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 76))
    /**
     * Binding 75 goes through SingleCheck, like id 74. Ids 83, 85 and 89 below do too, which makes
     * five in total.
     */
    val dependency75: Provider<*> = SingleCheck.provider(ServiceContainerProvider(this, 75))
    val dependency84: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 84))
    val dependency83: Provider<*> = SingleCheck.provider(ServiceContainerProvider(this, 83))
    /**
     * Binding 86. It is read as AttachmentManager through attachmentManagerProvider,
     * fileTransferManagerProvider, createFileUploadManager and createWebSyncService.
     */
    val attachmentManager: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 86))
    /**
     * Binding 87. Its readers cast it to MessagesSyncMarkerDao.
     */
    val contactDao: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 87))
    /**
     * Binding 88. feedLiveDataProvider and createWebSyncService cast it to FeedLiveData.
     */
    @JvmField val feedLiveData: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 88))
    val dependency85: Provider<*> = SingleCheck.provider(ServiceContainerProvider(this, 85))
    val dependency89: Provider<*> = SingleCheck.provider(ServiceContainerProvider(this, 89))
    /**
     * Binding 90, which is read under two types (see commentsViewModel).
     */
    @JvmField val translationsRepository: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 90))
    val dependency91: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 91))
    @JvmField val pageDao: Provider<PageDao> = DoubleCheck.provider(ServiceContainerProvider(this, 92)) as Provider<PageDao>
    val dependency93: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 93))
    @JvmField val communityDao: Provider<CommunityDao> = DoubleCheck.provider(ServiceContainerProvider(this, 94)) as Provider<CommunityDao>
    val dependency95: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 95))
    val dependency96: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 96))
    val dependency98: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 98))
    val latestBlogArticleDao: Provider<LatestBlogArticleDao> = DoubleCheck.provider(ServiceContainerProvider(this, 99)) as Provider<LatestBlogArticleDao>
    val dependency100: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 100))
    val wikiArticleWidgetDao: Provider<WikiArticleWidgetDao> = DoubleCheck.provider(ServiceContainerProvider(this, 101)) as Provider<WikiArticleWidgetDao>
    /**
     * Binding 102 is typed VideoPreviewDataDao, even though the property is named for a settings
     * DAO.
     */
    val settingsDao: Provider<VideoPreviewDataDao> = DoubleCheck.provider(ServiceContainerProvider(this, 102)) as Provider<VideoPreviewDataDao>
    val dependency103: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 103))
    val dependency104: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 104))
    val dependency105: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 105))
    val dependency97: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 97))
    val dependency106: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 106))
    val dependency107: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 107))
    /**
     * Binding 109 is declared before 108. Only the declaration order matters for assignment.
     */
    val dependency109: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 109))
    val dependency108: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 108))
    val dependency111: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 111))
    val dependency110: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 110))
    val dependency112: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 112))
    val dependency113: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 113))
    val dependency114: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 114))
    val dependency115: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 115))
    val dependency116: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 116))
    val dependency117: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 117))
    val dependency118: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 118))
    val dependency119: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 119))
    val dependency120: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 120))
    /**
     * Binding 122. cookieManagerProvider returns this same provider.
     */
    val cookieManager: Provider<CookieManager> = DoubleCheck.provider(ServiceContainerProvider(this, 122)) as Provider<CookieManager>
    val dependency121: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 121))
    val dependency123: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 123))
    val dependency124: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 124))
    val dependency125: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 125))
    val dependency126: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 126))
    val dependency127: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 127))
    val dependency128: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 128))
    val dependency129: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 129))
    val dependency130: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 130))
    val dependency131: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 131))
    val dependency133: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 133))
    val dependency132: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 132))
    val dependency134: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 134))
    val dependency135: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 135))
    val dependency136: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 136))
    val dependency137: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 137))
    val dependency138: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 138))
    val dependency140: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 140))
    val dependency139: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 139))
    val dependency141: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 141))
    val dependency142: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 142))
    val dependency143: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 143))
    val dependency144: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 144))
    val dependency145: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 145))
    val dependency146: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 146))
    val dependency147: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 147))
    val dependency148: Provider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 148))

    /** Hilt's ServiceComponentManager builds each service's component (ServiceScopeComponent) here. */
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder =
        ServiceScopeBuilder(this)

    // The bindings under the names that the websocket service's injector (app.sync.InjectedService)
    // reads as fields: the url parts (146), subscriptions (127), notifications (141), main-thread
    // scheduler (9), sync (11), onboarding scope (65), reactions (68). SharedPrefsHolder has an
    // @Inject constructor: built here once.
    @JvmField val webSocketUrlCreator = dependency146 as Provider<app.sync.SecureIdProvider>
    @JvmField val subscriptionManager = dependency127 as Provider<app.sync.SubscriptionManager>
    @JvmField val notificationRepository = dependency141 as Provider<analytics.NotificationRepository>
    @JvmField val mainThreadScheduler = dependency9 as Provider<Scheduler>
    @JvmField val modelSyncer = dependency11 as Provider<ModelSyncer>
    @JvmField val onboardScope = dependency65 as Provider<OnboardScope>
    @JvmField val reactionManager = dependency68 as Provider<ReactionManager>
    /**
     * This is not a binding id. The lambda calls appPreferences.get() only when the wrapped
     * provider is first asked, so the result depends on binding 5 being reachable at that point.
     */
    @JvmField val sharedPrefsHolder = DoubleCheck.provider(Provider { app.channel.model.SharedPrefsHolder(appPreferences.get()) })

    // The bindings under the names that the Java injectors (app.activity.injection.ActivityInjector,
    // the Hilt fragment bases) read as fields.
    // The http client (id 147: the base client with the header, session-cookie and error interceptors) that Glide loads images with.
    val settingsServiceProvider get() = dependency147 as Provider<OkHttpClient>
    /**
     * This is the same Provider object as appPreferences, so get() through either name goes
     * through one wrapper.
     */
    @JvmField val appPreferencesProvider: Provider<AppPreferences> = appPreferences
    /**
     * Binding 108 is cast to SessionTimeoutController.
     */
    @JvmField val sessionTimeoutControllerProvider = dependency108 as Provider<SessionTimeoutController>
    @JvmField val analyticsTrackerProvider = dependency70 as Provider<MixpanelManager>
    @JvmField val avatarImageLoaderProvider: Provider<AvatarImageLoader> = avatarImageLoader
    @JvmField val urlResolverProvider: Provider<UrlResolver> = imageUrlFormatter
    @JvmField val contactMatcherProvider: Provider<ContactMatcher> = contactUtils
    /**
     * Binding 112 is the Coil ImageLoader. It is separate from avatarImageLoader (77) and from
     * Glide (80).
     */
    @JvmField val imageLoaderProvider = dependency112 as Provider<ImageLoader>
    /**
     * Binding 120 is cast to WebLoginBridge.
     */
    @JvmField val webLoginBridgeProvider = dependency120 as Provider<WebLoginBridge>
    // The web views' download checker (id 125) and listener (id 123), as BaseWebFragment reads them.
    @JvmField val downloadUrlChecker = dependency125 as Provider<app.webview.DownloadUrlChecker>
    @JvmField val downloadListener = dependency123 as Provider<app.webview.WebViewDownloadListener>
    @JvmField val uuidGeneratorProvider: Provider<UuidGenerator> = uuidGenerator
    @JvmField val resourcesProvider: Provider<Resources> = resources
    /**
     * Binding 11 again, the same provider as modelSyncer and stateManager.
     */
    @JvmField val modelSyncerProvider = dependency11 as Provider<ModelSyncer>
    // The main-thread scheduler (id 9) that the contact search screen injects.
    @JvmField val taskSchedulerProvider = dependency9 as Provider<Scheduler>
    @JvmField val jsonProvider: Provider<Json> = json
    @JvmField val firebaseDataServiceProvider: Provider<FirebaseDataService> = firebaseDataService
    @JvmField val errorViewModelProvider: Provider<ErrorViewModel> = errorHandler
    /**
     * These are the same database (16) and API (22) providers that the factories use, exposed
     * under Java-facing names.
     */
    @JvmField val databaseProvider: Provider<CoyoDatabase> = database
    @JvmField val coyoApiProvider: Provider<CoyoApiInterface> = apiInterface
    /**
     * Binding 86, cast to its concrete type once here so that Java readers get a typed field.
     */
    @JvmField val attachmentManagerProvider = attachmentManager as Provider<AttachmentManager>
    @JvmField val sharedPrefsStorageProvider: Provider<AppPreferences> = appPreferences
    // The component of the Hilt views (ViewScopeBuilder builds it) is this container.
    override val appComponent: ServiceContainer get() = this

    /**
     * Sets three fields on the view. The avatar loader and the preferences come from their
     * providers, and featureManager is a new FeatureFlags that createPreferencesStore builds on
     * every injection.
     */
    override fun injectTimelineHeaderView(view: TimelineHeaderView) {
        view.imageLoader = avatarImageLoader.get() as AvatarImageLoader
        view.sharedPrefStorage = appPreferences.get() as AppPreferences
        view.featureManager = createPreferencesStore()
    }

    // The attachment bindings that AttachmentDocs reads through syncModule.
    val syncModule: ServiceContainer get() = this
    /**
     * Returns attachmentManagerProvider (binding 86) again on every access.
     */
    val fileTransferManagerProvider get() = attachmentManagerProvider
    /**
     * Every call builds a new FileOpener through createFileUploadManager.
     */
    fun fileSharingManager(): FileOpener = createFileUploadManager()
    /**
     * This is a plain lambda Provider with no wrapper, so every get() calls database.get() and
     * attachmentDao() again. attachmentDao further down refers to this same object.
     */
    val attachmentDaoProvider = Provider<app.persistence.AttachmentDao> { (database.get() as CoyoDatabase).attachmentDao() }
    @JvmField val translationsRepositoryProvider = translationsRepository as Provider<analytics.TranslationRepository>
    /**
     * Binding 88 cast to FeedLiveData. It is the same provider that createWebSyncService reads.
     */
    @JvmField val feedLiveDataProvider = feedLiveData as Provider<FeedLiveData>
    @JvmField val coroutineContextProvider = coroutineContext as Provider<CoroutineContext>
    /**
     * Binding 110 gives the built Markwon, and binding 132 on the next line gives its editor.
     */
    @JvmField val markwonProvider = dependency110 as Provider<Markwon>
    @JvmField val markwonEditorProvider = dependency132 as Provider<MarkwonEditor>
    /**
     * Binding 87. contactDao2 returns this field.
     */
    @JvmField val contactDaoProvider = contactDao as Provider<MessagesSyncMarkerDao>
    /**
     * This is the same cast of binding 90 as translationsRepositoryProvider, under the name the
     * comments screen reads.
     */
    @JvmField val commentsViewModelProvider = translationsRepository as Provider<analytics.TranslationRepository>
    // AppInfo and ContactsNavigator have @Inject constructors: built here, AppInfo afresh each time, the navigator once (@Singleton).
    @JvmField val appInfoProvider = Provider<AppInfo> { AppInfo(appContext.context) }
    /**
     * This is the same lambda provider as appInfoProvider, so this name also gets a new AppInfo on
     * every get().
     */
    @JvmField val toolbarBindingDelegateProvider: Provider<AppInfo> = appInfoProvider
    /**
     * The lambda is wrapped like the numbered bindings, but it has no id in
     * ServiceContainerProvider.
     */
    @JvmField val contactsNavigatorProvider: Provider<ContactsNavigator> = DoubleCheck.provider(Provider { ContactsNavigator() })
    // The same bindings under the names that ServiceContainerProvider, the screen factory (app.di.ScreenFactory),
    // the widget adapter factory (FeatureFactory) and ScopedComponent read as fields.
    @JvmField val coyoApiInterface: Provider<CoyoApiInterface> = apiInterface
    @JvmField val errorViewModel: Provider<ErrorViewModel> = errorHandler
    /**
     * Binding 11, under the name that the screen factory reads.
     */
    @JvmField val stateManager = dependency11 as Provider<ModelSyncer>
    /**
     * Binding 107 is cast to AppRepository.
     */
    @JvmField val appRepository = dependency107 as Provider<AppRepository>
    @JvmField val timelineItemStore = dependency140 as Provider<app.messaging.TimelineItemStore>
    /**
     * Binding 67 (jitTranslationRepository), the app.repository2 TranslationRepository. Binding 90
     * is the analytics one.
     */
    @JvmField val translationRepository: Provider<TranslationRepository> = jitTranslationRepository
    @JvmField val appResponseDao = dependency93 as Provider<AppResponseDao>
    /**
     * Binding 95, which is also read as LikeCountMapper through likeableItemRepository.
     */
    @JvmField val newsDao = dependency95 as Provider<app.persistence.NewsDaoImpl>
    /**
     * This DAO comes from memoryDatabase (69), not from database (16). Every get() fetches it
     * again.
     */
    @JvmField val messageDao = Provider<app.persistence.CommentDao> { (memoryDatabase.get() as CoyoMemoryDatabase).messageDao2() }
    /**
     * Binding 97. According to widgetCoroutineContext's comment, it works with binding 60.
     */
    @JvmField val widgetRepository = dependency97 as Provider<app.repository2.WidgetRepository>
    @JvmField val attachmentDao: Provider<app.persistence.AttachmentDao> = attachmentDaoProvider
    /**
     * This is the same provider object as markwonProvider (binding 110).
     */
    @JvmField val textRenderer = markwonProvider
    // The widgets' coroutine context: binding 60, as the widget repository (binding 97) gets it.
    @JvmField val widgetCoroutineContext = coroutineContextProvider
    // The web screens' bindings (app.homepage.InjectableFragment). ApiHolder, AnalyticsRepository and
    // DialogHelper have @Inject constructors and no scope: built afresh each time.
    @JvmField val apiHolderProvider = Provider<app.session.ApiHolder> { app.session.ApiHolder() }
    /**
     * No wrapper, like ApiHolder: every get() calls the constructor.
     */
    @JvmField val analyticsRepositoryProvider = Provider<analytics.AnalyticsRepository> { analytics.AnalyticsRepository() }
    @JvmField val dialogHelperProvider = Provider<app.dialogs.DialogHelper> { app.dialogs.DialogHelper() }
    @JvmField val cookieManagerProvider: Provider<CookieManager> = cookieManager
    @JvmField val downloadListenerProvider = downloadListener
    /**
     * Binding 124 is cast to JavascriptBridge.
     */
    @JvmField val javascriptBridgeProvider = dependency124 as Provider<app.webview.JavascriptBridge>
    @JvmField val downloadUrlCheckerProvider = downloadUrlChecker
    /**
     * Every call returns a new FeatureFlags built around the AppPreferences instance of binding 5.
     */
    fun featureManager(): FeatureFlags = createPreferencesStore()

    /**
     * Every call builds a new AnalyticsTracker from the current instances of bindings 60, 16, 5,
     * 43, 22 and 50. The arguments are positional, so they have to stay in the order of the
     * constructor's parameters.
     */
    public fun createSyncRepository(): AnalyticsTracker = AnalyticsTracker(
        coroutineContext.get() as CoroutineContext,
        database.get() as CoyoDatabase,
        appPreferences.get() as AppPreferences,
        errorHandler.get() as ErrorViewModel,
        apiInterface.get() as CoyoApiInterface,
        jwtTokenProvider.get() as JwtTokenProvider,
    )

    /**
     * Every call builds a new AttachmentDaoWrapper from bindings 16, 41, 43 and 21.
     */
    public fun createFileRepository(): AttachmentDaoWrapper = AttachmentDaoWrapper(
        database.get() as CoyoDatabase,
        scheduler.get() as Scheduler,
        errorHandler.get() as ErrorViewModel,
        uuidGenerator.get() as UuidGenerator,
    )

    /**
     * Fetches the database once and takes every DAO from that one instance. messageRepository
     * receives a new MessageDaoWrapper from createMessageRepository on every call.
     */
    public fun createSyncMarkerStore(): ChannelDaoWrapper {
        val coyoDatabase = database.get() as CoyoDatabase
        return ChannelDaoWrapper().apply {
            syncMarkerDaoFactory = syncMarkerStore.get() as SyncMarkerStore
            sharedPrefsStorage = appPreferences.get() as AppPreferences
            messageRepository = createMessageRepository()
            chatDao = coyoDatabase.chatDao()
            chatMemberDao = coyoDatabase.chatMemberDao()
            chatSettingsDao = coyoDatabase.chatSettingsDao()
            userDao = coyoDatabase.userDao()
            userStatusDao = coyoDatabase.userStatusDao()
            messageDao = coyoDatabase.messageDao()
            coyoDatabase.reactionDao()
            syncStateDao = coyoDatabase.syncStateDao()
        }
    }

    /**
     * Builds a ChatRepository. It calls createMessageRepository directly, and
     * createSyncMarkerStore calls it again, so one ChatRepository ends up holding two separate
     * MessageDaoWrapper instances: one passed as an argument and one inside the ChannelDaoWrapper.
     */
    public fun createSyncManager(): ChatRepository = ChatRepository(
        appPreferences.get() as AppPreferences,
        apiInterface.get() as CoyoApiInterface,
        createMessageRepository(),
        createSyncMarkerStore(),
        capabilityCache.get() as CapabilityCache,
        errorHandler.get() as ErrorViewModel,
    )

    /**
     * Every call builds a ContactRepository with its no-argument constructor and then sets its
     * properties inside apply. The database is fetched once, and its messageDao and
     * contactEntryDao go onto the repository.
     */
    public fun createPostRepository(): ContactRepository {
        val coyoDatabase = database.get() as CoyoDatabase
        return ContactRepository().apply {
            database = coyoDatabase
            // The qualifier makes the right-hand side read the container's appPreferences rather
            // than any member of the same name on the apply receiver.
            sharedPrefsStorage = this@ServiceContainer.appPreferences.get() as AppPreferences
            syncMarkerDaoFactory = syncMarkerStore.get() as SyncMarkerStore
            coyoApiInterface = apiInterface.get() as CoyoApiInterface
            // Inside apply, an unqualified errorHandler would resolve to the ContactRepository's
            // own property that is being assigned. The qualifier reads binding 43 from the
            // container instead.
            errorHandler = this@ServiceContainer.errorHandler.get() as ErrorViewModel
            messageDao = coyoDatabase.messageDao()
            contactEntryDao = coyoDatabase.contactEntryDao()
        }
    }

    /**
     * Reads the four instances into locals before apply. Inside apply, names such as
     * memoryDatabase, errorHandler and translationsRepository resolve to EventRepository's own
     * properties, not to the container's providers.
     */
    public fun createMemoryRepository(): EventRepository {
        val api = apiInterface.get() as CoyoApiInterface
        val memoryDb = memoryDatabase.get() as CoyoMemoryDatabase
        val handler = errorHandler.get() as ErrorViewModel
        val translations = translationsRepository.get() as TranslationsRepository
        return EventRepository().apply {
            coyoApiInterface = api
            memoryDatabase = memoryDb
            errorHandler = handler
            translationsRepository = translations
        }
    }

    /**
     * Every call wraps the binding 5 instance in a new FeatureFlags. featureManager,
     * injectTimelineHeaderView and injectCoyoApplication all go through this method.
     */
    public fun createPreferencesStore(): FeatureFlags = FeatureFlags(appPreferences.get() as AppPreferences)

    /**
     * Every call builds a new FileOpener from the application context held by appContext and from
     * bindings 43, 86 and 56.
     */
    public fun createFileUploadManager(): FileOpener = FileOpener(
        appContext.context,
        errorHandler.get() as ErrorViewModel,
        attachmentManager.get() as AttachmentManager,
        mimeTypeGuesser.get() as MimeTypes,
    )

    /**
     * Builds the same EventRepository class as createMemoryRepository, through its four-argument
     * constructor this time. Here the error handler is passed last.
     */
    public fun createTranslationsService(): LaunchpadRepository = LaunchpadRepository(
        apiInterface.get() as CoyoApiInterface,
        memoryDatabase.get() as CoyoMemoryDatabase,
        translationsRepository.get() as TranslationsRepository,
        errorHandler.get() as ErrorViewModel,
    )

    /**
     * Every call builds a SessionLogoutManager from fourteen positional arguments: ten binding
     * instances, WebStorage's shared instance, the application context, resolveSharedDataStore()'s
     * result and coroutine context 40. Reordering them breaks the match with the constructor.
     */
    public fun createWebSyncService(): SessionLogoutManager = SessionLogoutManager(
        apiInterface.get() as CoyoApiInterface,
        feedLoader.get() as WebSocketServiceConnection,
        appPreferences.get() as AppPreferences,
        errorHandler.get() as ErrorViewModel,
        attachmentManager.get() as AttachmentManager,
        uploadManager.get() as UploadManager,
        // The instance itself is passed on; the check only validates it.
        WebStorage.getInstance().also { Preconditions.checkNotNullFromProvides(it) },
        contactDao.get() as MessagesSyncMarkerDao,
        memoryDatabase.get() as CoyoMemoryDatabase,
        appContext.context,
        notifier.get() as Notifier,
        feedLiveData.get() as FeedLiveData,
        resolveSharedDataStore(),
        coroutineCtx.get() as CoroutineContext,
    )

    /**
     * Fetches uuidGenerator (21) and the database once. The eight DAOs assigned below all come
     * from that single database instance.
     */
    public fun createMessageRepository(): MessageDaoWrapper {
        val coyoDatabase = database.get() as CoyoDatabase
        val uniquizerInstance = uuidGenerator.get() as UuidGenerator
        return MessageDaoWrapper().apply {
            uniquizer = uniquizerInstance
            messageDraftDao = coyoDatabase.messageDraftDao()
            messageDao = coyoDatabase.messageDao()
            userDao = coyoDatabase.userDao()
            attachmentDao = coyoDatabase.attachmentDao()
            mentionDao = coyoDatabase.mentionDao()
            chatDao = coyoDatabase.chatDao()
            reactionDao = coyoDatabase.reactionDao()
            syncStateDao = coyoDatabase.syncStateDao()
        }
    }

    /**
     * Every call builds a new TimeTrackingRepository. Binding 59 is cast to TimeTrackingDao, and
     * binding 60 supplies its coroutine context.
     */
    public fun createPushService(): TimeTrackingRepository = TimeTrackingRepository(
        noteDao.get() as TimeTrackingDao,
        appPreferences.get() as AppPreferences,
        errorHandler.get() as ErrorViewModel,
        apiInterface.get() as CoyoApiInterface,
        jwtTokenProvider.get() as JwtTokenProvider,
        coroutineContext.get() as CoroutineContext,
    )

    /**
     * Every call returns a new JwtTokenProvider, not the instance that jwtTokenProvider (binding
     * 50) holds.
     */
    public fun createUserRepository(): JwtTokenProvider = JwtTokenProvider(
        apiInterface.get() as CoyoApiInterface,
        appPreferences.get() as AppPreferences,
    )

    /**
     * Injects the application's fields, as the component's application injector does: each field
     * gets the binding of its type.
     */
    fun injectCoyoApplication(application: CoyoApplication) {
        // Every assignment reads its provider at injection time, so this has to run after the
        // container is fully constructed.
        application.logging = logging.get() as LogTree
        application.coyoActivityLifeCycle = dependency3.get() as ActivityLifecycleTracker
        application.sharedPrefsStorage = appPreferences.get() as AppPreferences
        // Binding 62 goes into messageSender and binding 64 into channelReadSender. The property
        // names on the application do not follow the types.
        application.messageSender = dependency62.get() as ChannelScope
        application.channelReadSender = dependency64.get() as ChannelReadSender
        application.previewManager = capabilityCache.get() as CapabilityCache
        application.settingsManager = dependency65.get() as OnboardScope
        application.socialReactionsRepository = dependency68.get() as ReactionManager
        // A new FeatureFlags from createPreferencesStore, not a held binding.
        application.featureManager = createPreferencesStore()
        application.permissionManager = dependency72.get() as PermissionManager
        // Hands over the ContextHolder module itself, not the Context it wraps.
        application.workManagerDelegate = appContext
        // The factory gets the instances of bindings 5, 24, 2 and 52 at injection time, plus the
        // container itself. That lets it reach any other binding later.
        application.workerFactory = AppWorkerFactory(
            appPreferences.get(), okHttpClient.get(), crashProxy.get(), fileHelper.get(), this
        )
    }

    /**
     * Static entry points for building the container and for reading its constructor-supplied
     * modules from Java.
     */
    public companion object {
        /**
         * Builds the component with one instance of each of its modules; the context module holds
         * the application's context.
         */
        @JvmStatic
        fun create(context: Context): ServiceContainer = ServiceContainer(
            AppHelpers(), CoreModule(), Clock(), SettingsContext(0), NetworkModule(), ContextHolder(context),
            MultiHandler(0), LoggingModule(), SharedPrefsAccess(), ModuleScope(), DispatcherHolder(), MultiHandler(1),
            AppHelpers(), ResultFactory(),
        )

        /**
         * Returns the CoreModule instance that was passed to the constructor as apiClient.
         */
        @JvmStatic
        public fun getApiClient(container: ServiceContainer): CoreModule = container.apiClient

        /**
         * Returns the ContextHolder that create() built around the application's Context.
         */
        @JvmStatic
        public fun getAppContext(container: ServiceContainer): ContextHolder = container.appContext

        /**
         * Returns the NetworkModule passed as jobScheduler. create() supplies a new
         * NetworkModule().
         */
        @JvmStatic
        public fun getJobScheduler(container: ServiceContainer): NetworkModule =
            container.jobScheduler

        /**
         * Returns the SettingsContext passed as analyticsTracker. create() builds it as
         * SettingsContext(0).
         */
        @JvmStatic
        public fun getAnalyticsTracker(container: ServiceContainer): SettingsContext =
            container.analyticsTracker
    }
}
