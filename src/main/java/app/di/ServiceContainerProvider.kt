/*
 * Builds the application's service objects on demand, choosing what to build from one integer id,
 * as a Provider whose get() switches on that id. get() sends ids 0 to 99 to create4() and handles
 * ids 100 to 148 in its own inner switch. Each branch fetches its dependencies from the shared
 * component, mostly through those providers' get() calls, and then constructs or looks up a single
 * object. The component is the only shared state: databases, HTTP clients, schedulers, preference
 * storage and the markdown builder all come from it. Ids with no branch throw AssertionError
 * carrying the id.
 */
package app.di

import android.util.Log
import android.webkit.CookieManager

import androidx.room.Room

import analytics.MixpanelClient
import analytics.MixpanelConfig

import app.di2.ServiceModule
import app.di2.SyncerFactory

import app.chat2.ChannelScope
import app.chat2.ChannelReadSender
import chat.MessageFormatter

import com.bumptech.glide.Glide
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase

import app.webview.WebViewDownloadListener
import app.webview.DownloadUrlChecker
import app.webview.JavascriptBridge

import app.bootstrap.AppDependencies

import analytics.FeedLiveData
import analytics.LikeRepository
import analytics.NotificationRepository

import app.content2.AppRepository
import app.content2.AttachmentPreparer
import app.content2.BookmarkRepository

import io.noties.markwon.editor.MarkwonEditor

import app.deeplink.PreviewViewModel

import app.lifecycle2.FileHelper

import app.json.FirebaseDataService
import app.json.Notifier as NotificationImageLoader

import formatting.TextFormatter

import id.zelory.compressor.Compressor

import coil.ImageLoader.Builder

import app.images.AvatarImageLoader

import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.rx2.asCoroutineDispatcher

import localization.ResourceStrings

import logs.AnalyticsLog

import app.sync.OnboardScope
import app.sync.AttachmentManager
import app.sync.SubscriptionManager
import app.sync.UploadStorage
import app.sync.SecureIdProvider
import managers.DeviceInfoManager
import app.sync.MimeTypes
import app.sync.CapabilityCache
import app.sync.PermissionManager
import app.sync.UploadManager

import markdown.ExtensionPlugin
import io.noties.markwon.Markwon.builder as MarkwonBuilder

import markdown.spans.EmphasisPlugin as SpanHandler
import markdown.spans.SpanPlugin as ThemedSpanHandler

import push.PushTokenStore

import io.noties.markwon.core.MarkwonTheme
import markdown.spans.textViewPlugin as RenderPlugin

import app.repository2.ReactionManager
import app.repository2.TranslationRepository
import app.repository2.WidgetRepository

import app.settings.language.SessionTimeoutController

import app.auth.models.WebLoginBridge

import strings.ResourceProvider

import tracking.EventTracker

import app.lifecycle2.PreviewUrlBuilder
import app.lifecycle2.ContactMatcher
import utils.DeviceUtils
import app.lifecycle2.ImageCompressor
import app.lifecycle2.UrlResolver
import utils.MixpanelManager
import utils.NetworkUtils
import utils.PermissionUtils
import utils.PreferenceUtils
import utils.UrlUtils

import web.WebSessionManager

/**
 * An instance serves one fixed providerId for its lifetime and takes every dependency from
 * component. The class keeps no cache of its own, so each get() runs its branch again. Whether
 * callers get one shared object or a fresh one depends on how the component wraps this provider.
 */
class ServiceContainerProvider(val component: ServiceContainer, val providerId: Int) : Provider<Any> {

    /**
     * Integer division picks the range first. For 147, 147 / 100 is 1, so the inner switch matches
     * 147. For 42, 42 / 100 is 0, so the call goes to create4(). Kotlin division truncates toward
     * zero, so an id such as -5 also reaches create4() and throws there. Ids such as 250 or -150
     * reach the outer else.
     */
    override fun get(): Any =
        when (providerId / 100) {
            0 -> create4()
            1 -> when (providerId) {
                // Ids 100 to 105 return DAOs from the in-memory Room database, and id 106 returns
                // one from the component's other database. Each DAO belongs to whichever database
                // instance the component's provider returns at that moment.
                100 -> component.memoryDatabase.get().recordDaoImpl()
                101 -> component.memoryDatabase.get().wikiArticleWidgetDao()
                102 -> component.memoryDatabase.get().settingsDao()
                103 -> component.memoryDatabase.get().fileDetailsDao()
                104 -> component.memoryDatabase.get().contactDao()
                105 -> component.memoryDatabase.get().channelItemDao2()
                106 -> component.database.get().attachmentDao()
                107 -> AppRepository(
                    component.coyoApiInterface.get(), component.pageDao.get(),
                    component.communityDao.get(), component.errorViewModel.get(),
                    component.dispatcher.get(), component.appsDao.get()
                )
                108 -> SessionTimeoutController(component.ioContext.get(), component.sharedPrefsStorage.get())
                109 -> component.scheduler.get().asCoroutineDispatcher()
                110 -> {
                    val context = component.contextModule.applicationContext
                    // component.markdownBuilder supplies a builder, not a finished Markwon, so the
                    // plugin has to be registered before build() below. A plugin added after
                    // build() would not reach the returned Markwon.
                    val markdownBuilder = component.markdownBuilder.get()
                    // This adds to the builder's plugins, so each call of id 110 adds one more
                    // RenderPlugin to the same shared builder if it is not scoped per call.
                    markdownBuilder.usePlugin(RenderPlugin(context))
                    markdownBuilder.build()
                }
                111 -> {
                    // Unlike id 110, this branch creates a new builder on every run and returns it
                    // unbuilt, so the receiver can still add plugins and decide when to call
                    // build(). RenderPlugin is constructed here without a context, whereas id 110
                    // passes the application context.
                    val markdownBuilder = MarkwonBuilder(component.contextModule.applicationContext)
                    markdownBuilder.usePlugin(RenderPlugin())
                    // The ExtensionPlugin arguments are added in the order 1, 0, 2.
                    markdownBuilder.usePlugin(ExtensionPlugin(1))
                    markdownBuilder.usePlugin(ExtensionPlugin(0))
                    markdownBuilder.usePlugin(ExtensionPlugin(2))
                    markdownBuilder
                }
                112 -> {
                    val context = component.contextModule.applicationContext
                    // The OkHttp client is fetched once, when this branch runs. The lambda given
                    // to callFactory only returns that captured instance, so Coil's network calls
                    // go through the same client, with its interceptors and connection pool.
                    val okHttpClient = component.okHttp.get()
                    val builder = Builder(context)
                    builder.callFactory { okHttpClient }
                    builder.build()
                }
                113 -> ResourceProvider(component.contextModule.applicationContext.resources)
                114 -> MessageFormatter(component.contextModule.applicationContext)
                115 -> PreferenceUtils(component.sharedPrefsStorage.get())
                116 -> {
                    val contactUtils = component.contactUtils.get()
                    // This branch reads the global application instance instead of the component's
                    // context module, so CoyoApplication must already be initialized when it runs.
                    // Id 123 has the same requirement.
                    AppDependencies(CoyoApplication.instance, contactUtils)
                }
                117 -> TextFormatter()
                118 -> EventTracker()
                119 -> component.database.get().channelMemberDao()
                120 -> WebLoginBridge(component.sharedPrefsStorage.get(), component.json.get())
                121 -> WebSessionManager(component.sharedPrefsStorage.get(), component.cookieManager.get(), component.coyoApiInterface.get())
                // CookieManager.getInstance() returns the process-wide WebView cookie store, so
                // this id yields the same object on every call, whatever the component's scoping.
                // WebSessionManager at id 121 gets its cookie manager from the component instead.
                122 -> CookieManager.getInstance()
                123 -> WebViewDownloadListener(CoyoApplication.instance)
                124 -> JavascriptBridge(component.json.get(), component.createPreferencesStore())
                125 -> DownloadUrlChecker()
                126 -> component.database.get().draftDao()
                127 -> SubscriptionManager(component.webSocketServiceStarter.get())
                128 -> component.memoryDatabase.get().commentCountStore()
                // Ids 129, 135, 139 and 142 build a LikeRepository from identical dependencies
                // except the fifth argument. That argument is the comment count store here, the
                // likeable item repository at 135, and the timeline item DAO at both 139 and 142.
                129 -> LikeRepository(
                    component.dispatcher.get(),
                    component.memoryDatabase.get(), component.database.get(),
                    component.coyoApiInterface.get(), component.commentCountStore.get(),
                    component.errorViewModel.get(), component.createPreferencesStore(),
                )
                130 -> NetworkUtils(component.contextModule.applicationContext)
                131 -> ResourceStrings(component.contextModule.applicationContext.resources)
                // Builds the editor: each edit handler is keyed by the span type it handles, and
                // Markwon's editor builder lets every handler configure its persisted spans.
                132 -> {
                    val context = component.contextModule.applicationContext
                    val markdownBuilder = component.markdownBuilder.get()
                    val markdownTheme = component.markdownTheme.get()
                    // build() on the shared builder produces a Markwon with whatever plugins the
                    // builder holds at this moment. If the component hands out one builder, that
                    // includes any plugin id 110 has already added. The editor below is bound to
                    // this Markwon.
                    val markdown = markdownBuilder.build()
                    // Edit handlers must be registered on this editor builder before its build()
                    // call. Each useEditHandler call adds one handler to the resulting editor.
                    val editorBuilder = MarkwonEditor.builder(markdown)
                    // SpanHandler kinds 0 to 2: strikethrough, strong and emphasis; ThemedSpanHandler
                    // kinds 0 to 2: code and blockquote (from the theme) and mentions (from the context).
                    editorBuilder.useEditHandler(SpanHandler(0))
                    editorBuilder.useEditHandler(SpanHandler(1))
                    editorBuilder.useEditHandler(SpanHandler(2))
                    editorBuilder.useEditHandler(ThemedSpanHandler(markdownTheme, 0))
                    editorBuilder.useEditHandler(ThemedSpanHandler(markdownTheme, 1))
                    editorBuilder.useEditHandler(ThemedSpanHandler(context, 2))
                    // The punctuation span type stays Markwon's default.
                    editorBuilder.build()
                }
                // builderWithDefaults derives the theme's default dimensions from the given
                // context, so the theme reflects the application context's configuration at the
                // time it is created.
                133 -> MarkwonTheme.builderWithDefaults(component.contextModule.applicationContext).build()
                134 -> {
                    // Fails early if the application instance is not initialized yet
                    CoyoApplication.instance
                    DeviceUtils()
                }
                135 -> LikeRepository(
                    component.dispatcher.get(),
                    component.memoryDatabase.get(), component.database.get(),
                    component.coyoApiInterface.get(), component.likeableItemRepository.get(),
                    component.errorViewModel.get(), component.createPreferencesStore(),
                )
                136 -> component.database.get().userDao()
                137 -> PermissionUtils(component.contextModule.applicationContext)
                138 -> component.memoryDatabase.get().statusDao()
                139 -> LikeRepository(
                    component.dispatcher.get(),
                    component.memoryDatabase.get(), component.database.get(),
                    component.coyoApiInterface.get(), component.timelineItemDao.get(),
                    component.errorViewModel.get(), component.createPreferencesStore(),
                )
                140 -> component.memoryDatabase.get().timelineItemStore()
                141 -> NotificationRepository(
                    component.coyoApiInterface.get(), component.memoryDatabase.get(),
                    component.createPreferencesStore(), component.errorViewModel.get(),
                )
                142 -> LikeRepository(
                    component.dispatcher.get(),
                    component.memoryDatabase.get(), component.database.get(),
                    component.coyoApiInterface.get(), component.timelineItemDao.get(),
                    component.errorViewModel.get(), component.createPreferencesStore(),
                )
                143 -> BookmarkRepository(
                    component.contextModule.applicationContext,
                    component.coyoApiInterface.get(),
                    component.memoryDatabase.get(),
                )
                144 -> UrlUtils()
                145 -> component.contextModule.applicationContext.contentResolver
                146 -> SecureIdProvider(component.sharedPrefsStorage.get(), component.uuidGenerator.get())
                // newBuilder() starts from the component's base OkHttp client and shares its
                // connection pool and dispatcher, leaving the base client unchanged. The three
                // interceptors are appended after any the base client already has. They run in the
                // order added: default headers, then session cookie, then bad-request handling.
                // The 10-second ping interval makes OkHttp send periodic pings on HTTP/2 and web
                // socket connections made by this client.
                147 -> component.okHttpClient.get().newBuilder()
                    .addInterceptor(component.defaultHeadersInterceptor.get())
                    .addInterceptor(component.sessionCookieInterceptor.get())
                    .addInterceptor(component.badRequestInterceptor.get())
                    .pingInterval(10, TimeUnit.SECONDS)
                    .build()

                148 -> PushTokenStore(component.sharedPrefsStorage.get())
                else -> throw AssertionError(providerId)
            }

            else -> throw AssertionError(providerId)
        }

    /**
     * Handles ids 0 to 99 and is reached from get() whenever providerId / 100 is 0. Negative ids
     * above -100 also arrive here and fall to the final else. Most branches delegate to static
     * AppModule or ServiceModule functions, which receive values from ServiceContainer's static
     * accessors as their first argument.
     */
    fun create4(): Any =
        when (providerId) {
            // Ids 0 to 2 pass component.multiHandler as it is, without a get() call, unlike most
            // other dependencies in this switch.
            0 -> AppModule.provideLogTree(
                component.multiHandler,
                component.logTreeFactory.get()
            )
            1 -> AppModule.provideCrashLogger(
                component.multiHandler,
                component.crashProxy.get()
            )
            2 -> AppModule.provideCrashlytics(component.multiHandler)
            // Besides provider lookups, this branch calls component.createAppStateRepository() on
            // every run. That call builds its argument anew rather than reading it from a
            // provider.
            3 -> AppModule.provideSyncService(
                ServiceContainer.getApiClient(component),
                component.webSocketServiceStarter.get(),
                component.scheduler.get(),
                component.appHelper.get(),
                component.stateManager.get(),
                component.uploadManager.get(),
                component.sharedPrefsStorage.get(),
                component.createAppStateRepository(),
                component.uuidGenerator.get(),
                component.contextService.get()
            )
            // The context comes from AppModule.provideContext applied to
            // ServiceContainer.getAppContext. The same pair of calls recurs in ids 6, 7, 16, 43,
            // 45, 48, 52, 55 and 57.
            4 -> AppModule.provideServiceStarter(
                ServiceContainer.getApiClient(component),
                AppModule.provideContext(ServiceContainer.getAppContext(component)),
                component.sharedPrefsStorage.get()
            )
            5 -> AppModule.provideSharedPrefsStorage(
                ServiceContainer.getApiClient(component),
                component.sharedPrefs.get(),
                component.resources.get(),
                component.json.get()
            )
            6 -> AppModule.provideDefaultSharedPreferences(
                ServiceContainer.getApiClient(component),
                AppModule.provideContext(ServiceContainer.getAppContext(component))
            )
            7 -> AppModule.provideResources(
                ServiceContainer.getApiClient(component),
                AppModule.provideContext(ServiceContainer.getAppContext(component))
            )
            8 -> AppModule.provideJson(ServiceContainer.getJobScheduler(component))
            9 -> ServiceModule.provideMainThreadScheduler(
                ServiceContainer.getAnalyticsTracker(component)
            )
            10 -> AppModule.provideActiveChannel(ServiceContainer.getApiClient(component))
            11 -> SyncerFactory.createSyncManager(
                component.sessionStore,
                component.coroutineCtx.get(),
                component.messageQueue.get(),
                component.messageSender.get(),
                component.storageProvider.get(),
                component.errorViewModel.get(),
                component.sharedPrefsStorage.get(),
                component.presenceManager.get(),
                component.createMessageRepository(),
                component.fileHelper.get()
            )
            12 -> ServiceModule.provideSchedulerDispatcher(
                ServiceContainer.getAnalyticsTracker(component),
                component.backgroundScheduler.get()
            )
            13 -> ServiceModule.provideSyncScheduler(
                ServiceContainer.getAnalyticsTracker(component),
                component.backgroundExecutor.get()
            )
            14 -> ServiceModule.provideSerialExecutor(
                ServiceContainer.getAnalyticsTracker(component)
            )
            15 -> ServiceModule.provideChannelSyncer(
                component.sessionStore,
                component.createSyncMarkerStore(),
                component.coyoApiInterface.get(),
                component.coroutineCtx.get(),
                component.sharedPrefsStorage.get()
            )
            // The database factory takes three separate executors: dbExecutor, queryExecutor and
            // transactionExecutor. It also takes preference storage, plus a preferences store
            // created by createPreferencesStore() on each run.
            16 -> ServiceModule.provideDatabase(
                component.clock,
                AppModule.provideContext(ServiceContainer.getAppContext(component)),
                component.dbExecutor.get(),
                component.queryExecutor.get(),
                component.transactionExecutor.get(),
                component.sharedPrefsStorage.get(),
                component.createPreferencesStore()
            )
            17 -> ServiceModule.provideTransactionExecutor(
                ServiceContainer.getAnalyticsTracker(component)
            )
            18 -> ServiceModule.provideApiExecutor(
                ServiceContainer.getAnalyticsTracker(component)
            )
            19 -> ServiceModule.provideQueryExecutor(
                ServiceContainer.getAnalyticsTracker(component)
            )
            20 -> ServiceModule.provideSyncMarkerDaoFactory(
                component.clock,
                component.sharedPrefs.get()
            )
            21 -> AppModule.provideUniqueId(ServiceContainer.getApiClient(component))
            22 -> AppModule.provideCoyoApi(
                component.okHttp.get(),
                component.networkScheduler.get(),
                component.json.get(),
                ServiceContainer.getJobScheduler(component)
            )
            // Ids 23 and 38 each derive a client from component.okHttpClient with a different set
            // of interceptors. Id 23 adds refresh-token and cache-control interceptors besides
            // default headers, session cookie and bad-request handling. Id 38 takes a cookie-sync
            // interceptor instead of the session cookie one.
            23 -> ServiceModule.provideAuthHttpClient(
                component.dispatcherProvider,
                component.okHttpClient.get(),
                component.defaultHeadersInterceptor.get(),
                component.refreshTokenInterceptor.get(),
                component.sessionCookieInterceptor.get(),
                component.cacheControlInterceptor.get(),
                component.badRequestInterceptor.get()
            )
            // This client factory receives six interceptors as separate arguments, from thread
            // tagging through last-request tracking, together with the job scheduler value and the
            // context.
            24 -> AppModule.provideHttpClient(
                ServiceContainer.getJobScheduler(component),
                AppModule.provideContext(ServiceContainer.getAppContext(component)),
                component.threadTagInterceptor.get(),
                component.hostOverrideInterceptor.get(),
                component.urlHostRewriteInterceptor.get(),
                component.baseLoggingInterceptor.get(),
                component.ioFailureLoggingInterceptor.get(),
                component.lastRequestInterceptor.get()
            )
            25 -> ServiceModule.provideRefreshTokenInterceptor(
                component.dispatcherProvider
            )
            26 -> AppModule.provideStorageAdapter(
                ServiceContainer.getJobScheduler(component),
                component.sharedPrefsStorage.get()
            )
            27 -> ServiceModule.provideCookieStore(
                component.dispatcherProvider,
                component.sharedPrefsStorage.get()
            )
            28 -> AppModule.provideLoggingInterceptor(
                ServiceContainer.getJobScheduler(component)
            )
            29 -> AppModule.provideLogErrorInterceptor(
                ServiceContainer.getJobScheduler(component),
                component.crashProxy.get()
            )
            30 -> AppModule.provideLastRequestTracker(
                ServiceContainer.getJobScheduler(component),
                component.resultWrapper.get()
            )
            31 -> AppModule.provideLastRequestListener(
                ServiceContainer.getJobScheduler(component),
                component.crashProxy.get()
            )
            32 -> AppModule.provideResourceAdapter(
                ServiceContainer.getJobScheduler(component),
                component.json.get(),
                component.resources.get()
            )
            33 -> AppModule.provideAuthInterceptor(
                ServiceContainer.getJobScheduler(component),
                component.sharedPrefsStorage.get(),
                component.tokenRefresher.get(),
                component.crashProxy.get(),
                component.errorViewModel.get()
            )
            // ServiceModule.resolveSharedDataStore() is called directly on every run, as in ids 39
            // and 44, rather than fetched through a component provider.
            34 -> ServiceModule.provideOnboardingSyncer(
                component.dispatcherProvider,
                component.sharedPrefsStorage.get(),
                component.onboardApi.get(),
                ServiceModule.resolveSharedDataStore(),
                component.backgroundContext.get()
            )
            35 -> ServiceModule.provideOnboardApi(
                component.onboardHttpClient.get(),
                component.networkScheduler.get(),
                component.json.get(),
                component.dispatcherProvider
            )
            36 -> ServiceModule.provideScheduler(
                ServiceContainer.getAnalyticsTracker(component),
                component.apiExecutor.get()
            )
            37 -> ServiceModule.provideBackgroundExecutor(
                ServiceContainer.getAnalyticsTracker(component)
            )
            38 -> ServiceModule.provideHttpClient(
                component.dispatcherProvider,
                component.okHttpClient.get(),
                component.defaultHeadersInterceptor.get(),
                component.cookieSyncInterceptor.get(),
                component.badRequestInterceptor.get()
            )
            39 -> ServiceModule.provideOnBoardingInterceptor(
                component.dispatcherProvider,
                component.sharedPrefsStorage.get(),
                ServiceModule.resolveSharedDataStore(),
                component.backgroundContext.get()
            )
            40 -> ServiceModule.provideCoroutineDispatcher(
                ServiceContainer.getAnalyticsTracker(component),
                component.dbScheduler.get()
            )
            41 -> ServiceModule.provideQueueScheduler(
                ServiceContainer.getAnalyticsTracker(component),
                component.dbExecutor.get()
            )
            42 -> AppModule.provideSerializer(ServiceContainer.getJobScheduler(component), component.json.get())
            43 -> AppModule.provideErrorHandler(
                ServiceContainer.getApiClient(component),
                AppModule.provideContext(ServiceContainer.getAppContext(component))
            )
            44 -> AppModule.provideOnboardRepository(
                ServiceContainer.getJobScheduler(component),
                component.sharedPrefsStorage.get(),
                component.onboardApi.get(),
                component.errorViewModel.get(),
                ServiceModule.resolveSharedDataStore(),
                component.backgroundContext.get()
            )
            45 -> ServiceModule.provideDefaultHeadersInterceptor(
                component.dispatcherProvider,
                AppModule.provideContext(ServiceContainer.getAppContext(component))
            )
            46 -> ServiceModule.provideContactsSyncer(
                component.sessionStore,
                component.accountStore.get(),
                component.coyoApiInterface.get(),
                component.coroutineCtx.get(),
                component.createSessionHandler()
            )
            47 -> SyncerFactory.createZippedContactsSyncer(
                component.sessionStore,
                component.backendUrl.get(),
                component.coroutineCtx.get(),
                component.okHttp.get(),
                component.createSessionHandler(),
                component.sharedPrefsStorage.get(),
                component.accountStore.get(),
                component.ioUtils.get(),
                component.createPreferencesStore(),
                component.userRepository.get(),
                component.json.get()
            )
            48 -> AppModule.provideCacheDirPath(
                ServiceContainer.getApiClient(component),
                AppModule.provideContext(ServiceContainer.getAppContext(component))
            )
            49 -> AppModule.provideLocalStore(ServiceContainer.getApiClient(component))
            50 -> {
                // A new user repository is created and registered with component.repositoryModule
                // through bindTokenRepository, and that same instance is returned. Every run of
                // this branch therefore builds a new repository and repeats the registration.
                val userRepository = component.createUserRepository()
                ServiceModule.bindTokenRepository(component.repositoryModule, userRepository)
                userRepository
            }
            51 -> ServiceModule.provideMessagesSyncer(
                component.sessionStore,
                component.createMessageRepository(),
                component.coyoApiInterface.get(),
                component.coroutineCtx.get()
            )
            52 -> {
                val context = AppModule.provideContext(ServiceContainer.getAppContext(component))
                FileHelper(
                    component.ioUtils.get(),
                    component.sharedPrefsStorage.get(),
                    component.database.get(),
                    component.backgroundContext.get(),
                    context
                )
            }
            53 -> UploadManager(
                component.coroutineCtx.get(),
                component.dbScheduler.get(),
                component.attachmentPreparer.get(),
                component.createFileRepository(),
                component.errorViewModel.get(),
                component.mimeTypeGuesser.get(),
                component.contentUriResolver.get(),
                component.contactStore.get()
            )
            54 -> AttachmentPreparer(
                component.coyoApiInterface.get(),
                component.imageCompressor.get()
            )
            // Images are limited to 1600 by 1600 pixels at JPEG quality 75; a 3200 by 2400 photo,
            // for example, is scaled so that neither limit is exceeded.
            55 -> {
                val context = AppModule.provideContext(ServiceContainer.getAppContext(component))
                ImageCompressor(
                    Compressor(context)
                        .setMaxWidth(1600)
                        .setMaxHeight(1600)
                        .setQuality(75)
                )
            }
            56 -> MimeTypes()
            57 -> {
                val context = AppModule.provideContext(ServiceContainer.getAppContext(component))
                val uniqueable = component.uuidGenerator.get()
                val mimeTypeGuesser = component.mimeTypeGuesser.get()
                // Combines the context's content resolver with the global application instance, so
                // both must be available before this branch runs.
                UploadStorage(context.contentResolver, CoyoApplication.instance, uniqueable, mimeTypeGuesser)
            }
            58 -> component.database.get().contactDao3()
            59 -> component.database.get().noteDaoImpl()
            60 -> component.networkScheduler.get().asCoroutineDispatcher()
            61 -> MediaPlaybackConnection(component.contextModule.applicationContext)
            62 -> ChannelScope(
                component.createChannelsRepository(),
                component.errorViewModel.get(),
                component.createMessageRepository(),
                component.dispatcher.get()
            )
            63 -> CapabilityCache(
                component.contextModule.applicationContext,
                component.coyoApiInterface.get(),
                component.sharedPrefsStorage.get(),
                component.dispatcher.get(),
                component.errorViewModel.get(),
                component.webSocketServiceStarter.get()
            )
            64 -> ChannelReadSender(
                component.networkScheduler.get(),
                component.coyoApiInterface.get()
            )
            65 -> OnboardScope(
                component.coyoApiInterface.get(),
                component.onboardApi.get(),
                component.sharedPrefsStorage.get(),
                component.firebaseDataService.get(),
                component.dispatcher.get(),
                component.errorViewModel.get(),
                component.json.get(),
                component.jitTranslationRepository.get()
            )
            66 -> FirebaseDataService(component.crashProxy.get())
            67 -> {
                val sharedPrefsStorage = component.sharedPrefsStorage.get()
                TranslationRepository(
                    component.coyoApiInterface.get(),
                    sharedPrefsStorage
                )
            }
            68 -> {
                val sharedPrefsStorage = component.sharedPrefsStorage.get()
                val coyoApiInterface = component.coyoApiInterface.get()
                val featureManager = component.createPreferencesStore()
                ReactionManager(
                    coyoApiInterface,
                    sharedPrefsStorage,
                    component.dispatcher.get(),
                    featureManager,
                    component.memoryDatabase.get(),
                    component.mixpanelManager.get()
                )
            }
            69 -> {
                val context = component.contextModule.applicationContext
                val executor = component.dbExecutor.get()
                // Each build() creates a separate in-memory Room database whose contents disappear
                // with the process. The DAOs returned by ids such as 84, 91 to 96, 98 to 105 and
                // 128 see the same data only if memoryDatabase hands out a single instance.
                // Queries run on the component's db executor. fallbackToDestructiveMigration lets
                // Room drop and recreate the tables instead of failing on a schema version
                // mismatch.
                Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java)
                    .setQueryExecutor(executor)
                    .fallbackToDestructiveMigration()
                    .build()
            }
            70 -> MixpanelManager(
                component.sharedPrefsStorage.get(),
                component.createPreferencesStore(),
                component.dispatcher.get(),
                component.mixpanelApi.get()
            )
            // Looks up or creates an analytics client under a lock, then applies the same
            // configuration to whichever client it ends up with.
            71 -> {
                val context = component.contextModule.applicationContext
                // instances is a static map shared by every lookup. Synchronizing on it keeps
                // concurrent calls from creating two clients for one key or loading the referral
                // preferences twice.
                val instances = MixpanelClient.instances
                var mixpanel: MixpanelClient? = null
                // Clients are cached per instance name and application context
                synchronized(instances) {
                    val applicationContext = context.applicationContext
                    // The referral preferences are loaded only while the static field is still
                    // null. Every later call reuses them and passes them to each new client.
                    if (MixpanelClient.referrerPrefs == null) {
                        MixpanelClient.referrerPrefs = MixpanelClient.prefsLoader.loadPreferences(
                            context,
                            "com.mixpanel.android.mpmetrics.ReferralInfo",
                            null
                        )
                    }
                    var clients = instances["Example-Android"]
                    if (clients == null) {
                        clients = HashMap()
                        instances["Example-Android"] = clients
                    }
                    mixpanel = clients[applicationContext]
                    if (mixpanel == null) {
                        val packageManager = applicationContext.packageManager
                        val packageName = applicationContext.packageName
                        if (packageManager != null && packageName != null) {
                            // 0 is PackageManager.PERMISSION_GRANTED, so any other result means
                            // INTERNET is not granted. In that case only warnings are logged, no
                            // client is created or cached, and mixpanel stays null.
                            if (packageManager.checkPermission("android.permission.INTERNET", packageName) != 0) {
                                AnalyticsLog.warn(
                                    "MixpanelAPI.ConfigurationChecker",
                                    "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                                )
                                if (AnalyticsLog.isLoggable(4)) {
                                    Log.i(
                                        "MixpanelAPI.ConfigurationChecker",
                                        "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                                    )
                                }
                            } else {
                                val created = MixpanelClient(applicationContext, MixpanelClient.referrerPrefs)
                                // Listeners are registered with the new client before it is
                                // cached. A later call with the same application context then
                                // finds the client in the map and skips this block.
                                MixpanelClient.registerListeners(context, created)
                                clients[applicationContext] = created
                                mixpanel = created
                            }
                        } else {
                            // Without a package manager or package name the permission check
                            // cannot run, so this path also leaves mixpanel null and caches
                            // nothing.
                            AnalyticsLog.warn(
                                "MixpanelAPI.ConfigurationChecker",
                                "Can't check configuration when using a Context with null packageManager or packageName"
                            )
                        }
                    }
                    // checkIntent runs on every call, whether the client came from the cache, was
                    // just created, or was not created at all.
                    MixpanelClient.checkIntent(context)
                }
                // If neither the cache nor the permission branch produced a client, this non-null
                // assertion throws NullPointerException, outside the lock.
                val client = mixpanel!!
                val config = client.config
                // These settings are applied on every run, to cached and new clients alike.
                // IP-based geolocation is switched off, and each of the three endpoints is passed
                // through withIpParam with false to match.
                config.useIpAddressForGeolocation = false
                config.eventsEndpoint = MixpanelConfig.withIpParam(config.eventsEndpoint, false)
                config.peopleEndpoint = MixpanelConfig.withIpParam(config.peopleEndpoint, false)
                config.groupsEndpoint = MixpanelConfig.withIpParam(config.groupsEndpoint, false)
                // Every request from this client carries an Accept header asking for JSON.
                client.putHeader("Accept", "application/json")
                client
            }
            72 -> PermissionManager(
                component.coyoApiInterface.get(),
                component.onboardApi.get(),
                component.sharedPrefsStorage.get(),
                component.dispatcher.get(),
                component.errorViewModel.get(),
                component.createPreferencesStore()
            )
            73 -> DeviceInfoManager(component.contextModule.applicationContext)
            // Ids 74, 75, 83, 85 and 89 each pass this provider instance itself to
            // SwitchingFactory, each with its own index from 0 to 4.
            74 -> SwitchingFactory(this, 0)
            75 -> SwitchingFactory(this, 1)
            // NotificationImageLoader is the local alias under which app.json.Notifier is
            // imported.
            76 -> NotificationImageLoader(
                component.avatarImageLoader.get(),
                component.imageUrlFormatter.get()
            )
            77 -> AvatarImageLoader(
                component.imageUrlFormatter.get(),
                component.attachmentsImageUrlFormatter.get(),
                component.glide.get(),
                component.contactUtils.get(),
                component.contextModule.applicationContext,
                component.previewManager.get(),
                component.viewModel.get()
            )
            78 -> UrlResolver(component.contextModule.applicationContext, component.sharedPrefsStorage.get())
            79 -> PreviewUrlBuilder(component.sharedPrefsStorage.get())
            // Glide.with on the application context returns a request manager bound to the
            // application's lifecycle. Its loads are therefore not paused or cleared along with
            // any Activity.
            80 -> Glide.with(component.contextModule.applicationContext)
            81 -> ContactMatcher(component.contextModule.applicationContext, component.sharedPrefsStorage.get())
            82 -> PreviewViewModel(component.previewManager.get())
            83 -> SwitchingFactory(this, 2)
            84 -> component.memoryDatabase.get().listEntryDao()
            85 -> SwitchingFactory(this, 3)
            86 -> AttachmentManager(
                component.uploadManager.get(),
                component.createFileRepository(),
                component.contextModule.applicationContext,
                component.mimeTypeGuesser.get()
            )
            87 -> component.database.get().contactDao2()
            88 -> FeedLiveData()
            89 -> SwitchingFactory(this, 4)
            90 -> {
                val database = component.database.get()
                val coyoApiInterface = component.coyoApiInterface.get()
                // The name is written fully qualified to tell this class apart from
                // app.repository2.TranslationRepository, which id 67 builds. This one reads
                // through database.itemDao2() rather than preference storage.
                analytics.TranslationRepository(
                    component.contextModule.applicationContext,
                    database.itemDao2(),
                    coyoApiInterface
                )
            }
            91 -> component.memoryDatabase.get().cachedItemDao()
            92 -> component.memoryDatabase.get().pageDao()
            93 -> component.memoryDatabase.get().appResponseDao()
            94 -> component.memoryDatabase.get().communityDao()
            95 -> component.memoryDatabase.get().likeableItemDao()
            96 -> component.memoryDatabase.get().entryDao()
            // Most arguments come from component providers, but the poll answer DAO is taken
            // directly from the memory database on each run.
            97 -> WidgetRepository(
                component.coyoApiInterface.get(),
                component.errorViewModel.get(),
                component.pageDatabase.get(),
                component.latestBlogArticleDao.get(),
                component.recordDao.get(),
                component.wikiArticleWidgetDao.get(),
                component.settingsDao.get(),
                component.dispatcher.get(),
                component.contactStore.get(),
                component.commentsViewModel.get(),
                component.cacheDao.get(),
                component.memoryDatabase.get().pollAnswerDao(),
                component.channelItemDao.get()
            )
            98 -> component.memoryDatabase.get().pageWidgetDao()
            99 -> component.memoryDatabase.get().latestBlogArticleDao()
            else -> throw AssertionError(providerId)
        }

}
