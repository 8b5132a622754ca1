package app.di

import android.webkit.WebStorage
import analytics.AnalyticsTracker
import analytics.FeedLiveData
import analytics.TimeTrackingRepository
import analytics.TranslationsRepository
import app.messaging.AttachmentDaoWrapper
import app.callbacks.FileOpener
import channels.ChannelDaoWrapper
import app.chat.AppPreferences
import app.core.CoreModule
import app.crash.LoggingModule
import app.http.NetworkModule
import checks.NullChecks
import com.quaranix.messenger.android.di.application.GlideConfig
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import contacts.ContactRepository
import app.content2.ChatRepository
import datastore.resolveSharedDataStore
import app.deeplink.FeatureFlags
import app.sync.ContextHolder
import feature.error.ErrorViewModel
import events.EventRepository
import hierarchy.ParentHolder
import app.lifecycle2.UuidGenerator
import kotlin.coroutines.CoroutineContext
import launchpad.LaunchpadRepository
import lifecycle.ReadyCallback
import lifecycle.ShutdownHook
import app.session2.SessionLogoutManager
import markers.ServiceMarker
import app.sync2.MessageDaoWrapper
import notifications.Notifier
import app.parcel.AppHelpers
import app.persistence.ContactDao2
import app.persistence.MultiHandler
import app.persistence.NoteDaoImpl
import prefs.SharedPrefsAccess
import dagger.internal.Provider as DependencyProvider
import app.repository2.JwtTokenProvider
import scheduling.Scheduler
import settings.SettingsContext
import markdown.spans.ModuleScope
import support.DispatcherHolder
import app.sync.AttachmentManager
import app.sync.CapabilityCache
import app.sync.MimeTypes
import app.sync.UploadManager
import syncmarkers.SyncMarkerStore
import text.ResultFactory
import time.Clock

/**
 * This class is the dependency graph root. It holds the constructor-supplied singletons and one
 * DependencyProvider per numeric binding id. The field names do not always match the binding id
 * (for example, appPreferences is id 5 and database is id 16), so look up the id, not the name.
 */
class ServiceContainer(
    appHelpers: AppHelpers,
    val apiClient: CoreModule,
    val clock: Clock,
    val analyticsTracker: SettingsContext,
    val jobScheduler: NetworkModule,
    val appContext: ContextHolder,
    val multiHandlerAlt: MultiHandler,
    val multiHandler: LoggingModule,
    val sharedPrefsAccess: SharedPrefsAccess,
    val tokenStore: ModuleScope,
    val uniqueIdGenerator: DispatcherHolder,
    val networkMonitor: MultiHandler,
    val sessionStore: AppHelpers,
    val dispatcherProvider: ResultFactory,
) : ServiceMarker, ParentHolder, ReadyCallback, ShutdownHook, GlideConfig.GlideEntryPoint, EmitContinuation {

    /**
     * A reference to the same instance, exposed as a property.
     */
    val self: ServiceContainer = this

    // Each provider is created for the binding id it is given.
    val dependency2: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 2))
    val dependency1: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 1))
    val dependency0: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 0))
    val dependency6: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 6))
    val dependency7: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 7))
    val dependency8: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 8))
    val appPreferences: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 5))
    val feedLoader: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 4))
    val dependency9: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 9))
    val dependency10: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 10))
    val dependency14: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 14))
    val dependency13: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 13))
    val dependency12: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 12))
    val dependency17: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 17))
    val dependency18: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 18))
    val dependency19: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 19))
    val database: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 16))
    val syncMarkerStore: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 20))
    val uuidGenerator: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 21))
    val dependency25: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 25))
    val dependency26: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 26))
    val dependency27: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 27))
    val dependency28: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 28))
    val dependency29: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 29))
    val dependency31: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 31))
    val dependency30: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 30))
    val dependency24: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 24))
    val dependency32: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 32))
    val dependency37: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 37))
    val dependency36: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 36))
    val scheduler: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 41))
    val coroutineCtx: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 40))
    val dependency39: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 39))
    val dependency42: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 42))
    val dependency38: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 38))
    val dependency35: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 35))
    val dependency34: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 34))
    val errorHandler: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 43))
    val dependency33: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 33))
    val dependency44: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 44))
    val dependency45: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 45))
    val dependency23: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 23))
    val apiInterface: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 22))
    val dependency15: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 15))
    val dependency46: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 46))
    val dependency48: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 48))
    val dependency49: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 49))
    val jwtTokenProvider: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 50))
    val dependency47: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 47))
    val dependency51: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 51))
    val dependency52: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 52))
    val dependency11: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 11))
    val dependency55: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 55))
    val dependency54: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 54))
    val mimeTypeGuesser: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 56))
    val dependency57: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 57))
    val dependency58: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 58))
    val uploadManager: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 53))
    val noteDao: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 59))
    val coroutineContext: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 60))
    val dependency61: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 61))
    val dependency3: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 3))
    val capabilityCache: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 63))
    val dependency62: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 62))
    val dependency64: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 64))
    val dependency66: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 66))
    val dependency67: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 67))
    val dependency65: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 65))
    val memoryDatabase: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 69))
    val dependency71: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 71))
    val dependency70: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 70))
    val dependency68: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 68))
    val dependency72: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 72))
    val dependency73: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 73))
    /**
     * These few bindings go through SingleCheck.provider instead of DoubleCheck.provider. Changing the factory used for an id changes how that binding is created
     * and held.
     */
    val dependency74: DependencyProvider<*> = SingleCheck.provider(ServiceContainerProvider(this, 74))
    val dependency78: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 78))
    val dependency79: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 79))
    val dependency80: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 80))
    val dependency81: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 81))
    val dependency82: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 82))
    val dependency77: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 77))
    val notifier: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 76))
    val dependency75: DependencyProvider<*> = SingleCheck.provider(ServiceContainerProvider(this, 75))
    val dependency84: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 84))
    val dependency83: DependencyProvider<*> = SingleCheck.provider(ServiceContainerProvider(this, 83))
    val attachmentManager: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 86))
    val contactDao: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 87))
    val feedLiveData: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 88))
    val dependency85: DependencyProvider<*> = SingleCheck.provider(ServiceContainerProvider(this, 85))
    val dependency89: DependencyProvider<*> = SingleCheck.provider(ServiceContainerProvider(this, 89))
    val translationsRepository: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 90))
    val dependency91: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 91))
    val dependency92: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 92))
    val dependency93: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 93))
    val dependency94: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 94))
    val dependency95: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 95))
    val dependency96: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 96))
    val dependency98: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 98))
    val dependency99: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 99))
    val dependency100: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 100))
    val dependency101: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 101))
    val dependency102: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 102))
    val dependency103: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 103))
    val dependency104: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 104))
    val dependency105: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 105))
    val dependency97: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 97))
    val dependency106: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 106))
    val dependency107: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 107))
    val dependency109: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 109))
    val dependency108: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 108))
    val dependency111: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 111))
    val dependency110: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 110))
    val dependency112: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 112))
    val dependency113: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 113))
    val dependency114: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 114))
    val dependency115: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 115))
    val dependency116: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 116))
    val dependency117: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 117))
    val dependency118: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 118))
    val dependency119: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 119))
    val dependency120: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 120))
    val dependency122: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 122))
    val dependency121: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 121))
    val dependency123: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 123))
    val dependency124: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 124))
    val dependency125: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 125))
    val dependency126: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 126))
    val dependency127: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 127))
    val dependency128: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 128))
    val dependency129: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 129))
    val dependency130: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 130))
    val dependency131: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 131))
    val dependency133: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 133))
    val dependency132: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 132))
    val dependency134: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 134))
    val dependency135: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 135))
    val dependency136: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 136))
    val dependency137: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 137))
    val dependency138: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 138))
    val dependency140: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 140))
    val dependency139: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 139))
    val dependency141: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 141))
    val dependency142: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 142))
    val dependency143: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 143))
    val dependency144: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 144))
    val dependency145: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 145))
    val dependency146: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 146))
    val dependency147: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 147))
    val dependency148: DependencyProvider<*> = DoubleCheck.provider(ServiceContainerProvider(this, 148))

    /**
     * Each call builds a new AnalyticsTracker. The coroutine context comes from binding 60
     * (coroutineContext), not binding 40 (coroutineCtx), so the two context bindings must not be
     * swapped.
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
     * Each call creates a new AttachmentDaoWrapper. Only the providers themselves are shared
     * across calls.
     */
    public fun createFileRepository(): AttachmentDaoWrapper = AttachmentDaoWrapper(
        database.get() as CoyoDatabase,
        scheduler.get() as Scheduler,
        errorHandler.get() as ErrorViewModel,
        uuidGenerator.get() as UuidGenerator,
    )

    /**
     * Each call builds a fresh ChannelDaoWrapper and, through createMessageRepository, a fresh
     * MessageDaoWrapper. Two calls therefore never share a message repository, even though both
     * read the same database binding.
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
            // The result of reactionDao() is discarded here. The call is kept only for whatever
            // effect obtaining the dao has; no field of the wrapper is assigned from it.
            coyoDatabase.reactionDao()
            syncStateDao = coyoDatabase.syncStateDao()
        }
    }

    /**
     * createMessageRepository and createSyncMarkerStore are each called once here.
     * createSyncMarkerStore builds its own MessageDaoWrapper, so the repository gets two distinct
     * MessageDaoWrapper instances.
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
     * errorHandler on the right-hand side is qualified with this@ServiceContainer. Inside apply,
     * the bare name resolves to the ContactRepository property being assigned.
     */
    public fun createPostRepository(): ContactRepository {
        val coyoDatabase = database.get() as CoyoDatabase
        return ContactRepository().apply {
            database = coyoDatabase
            sharedPrefsStorage = appPreferences.get() as AppPreferences
            syncMarkerDaoFactory = syncMarkerStore.get() as SyncMarkerStore
            coyoApiInterface = apiInterface.get() as CoyoApiInterface
            // Without the qualifier, this line would read the repository's own errorHandler
            // instead of the container's provider.
            errorHandler = this@ServiceContainer.errorHandler.get() as ErrorViewModel
            messageDao = coyoDatabase.messageDao()
            contactEntryDao = coyoDatabase.contactEntryDao()
        }
    }

    /**
     * Every dependency is read into a local before apply. Inside the block, the names
     * memoryDatabase, errorHandler and translationsRepository refer to EventRepository properties,
     * so they would no longer reach the container's providers.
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
     * A new FeatureFlags is built around the shared AppPreferences binding on each call.
     */
    public fun createPreferencesStore(): FeatureFlags = FeatureFlags(appPreferences.get() as AppPreferences)

    public fun createFileUploadManager(): FileOpener = FileOpener(
        appContext.context,
        errorHandler.get() as ErrorViewModel,
        attachmentManager.get() as AttachmentManager,
        mimeTypeGuesser.get() as MimeTypes,
    )

    public fun createTranslationsService(): LaunchpadRepository = LaunchpadRepository(
        apiInterface.get() as CoyoApiInterface,
        memoryDatabase.get() as CoyoMemoryDatabase,
        translationsRepository.get() as TranslationsRepository,
        errorHandler.get() as ErrorViewModel,
    )

    /**
     * The arguments are positional and must stay in the constructor's order. Several share types
     * with neighbours, such as the two MultiHandler-free context and database entries, so a
     * reorder may still compile against the wrong slot.
     */
    public fun createWebSyncService(): SessionLogoutManager = SessionLogoutManager(
        apiInterface.get() as CoyoApiInterface,
        feedLoader.get() as ServiceStarter,
        appPreferences.get() as AppPreferences,
        errorHandler.get() as ErrorViewModel,
        attachmentManager.get() as AttachmentManager,
        uploadManager.get() as UploadManager,
        // The instance itself is passed on; the check only validates it.
        WebStorage.getInstance().also { NullChecks.requireProvided(it) },
        contactDao.get() as ContactDao2,
        memoryDatabase.get() as CoyoMemoryDatabase,
        appContext.context,
        notifier.get() as Notifier,
        feedLiveData.get() as FeedLiveData,
        resolveSharedDataStore(),
        coroutineCtx.get() as CoroutineContext,
    )

    /**
     * Returns a new MessageDaoWrapper per call. All daos come from the single database instance
     * returned by binding 16.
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

    public fun createPushService(): TimeTrackingRepository = TimeTrackingRepository(
        noteDao.get() as NoteDaoImpl,
        appPreferences.get() as AppPreferences,
        errorHandler.get() as ErrorViewModel,
        apiInterface.get() as CoyoApiInterface,
        jwtTokenProvider.get() as JwtTokenProvider,
        coroutineContext.get() as CoroutineContext,
    )

    /**
     * A new JwtTokenProvider is built per call. This is separate from the jwtTokenProvider binding
     * (id 50) used by createSyncRepository and createPushService, so the two are not the same
     * object.
     */
    public fun createUserRepository(): JwtTokenProvider = JwtTokenProvider(
        apiInterface.get() as CoyoApiInterface,
        appPreferences.get() as AppPreferences,
    )

    /**
     * These static accessors let Java callers read the constructor-supplied values without a
     * Kotlin property call. Each simply returns the stored field.
     */
    public companion object {
        @JvmStatic
        public fun getApiClient(container: ServiceContainer): CoreModule = container.apiClient

        @JvmStatic
        public fun getAppContext(container: ServiceContainer): ContextHolder = container.appContext

        @JvmStatic
        public fun getJobScheduler(container: ServiceContainer): NetworkModule =
            container.jobScheduler

        @JvmStatic
        public fun getAnalyticsTracker(container: ServiceContainer): SettingsContext =
            container.analyticsTracker
    }
}
