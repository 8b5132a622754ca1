/*
 * Builds the app's shared objects through static factory functions. Each function takes what it
 * needs as parameters and returns one object. Context, read from the sync ContextHolder, feeds
 * Resources and the default SharedPreferences, which together with Json make AppPreferences.
 * AppPreferences then goes into the service connections and several interceptors. On the network
 * side, single interceptors are passed into provideHttpClient, and its OkHttpClient, with a
 * Scheduler and Json, produces the CoyoApiInterface. Since every function only receives its
 * inputs, whoever calls them has to create each input first.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager
import app.analytics.dispatch.ContextHolder as ErrorContextHolder
import app.sync.ContextHolder
import app.network.util.ResponseUtils
import io.reactivex.Scheduler
import okhttp3.Cache
import okhttp3.OkHttpClient
import app.chat.AppPreferences
import app.core.CoreModule
import app.crash.LoggingModule
import logging.CrashLogTree
import app.di2.ResultWrapper
import feature.error.ErrorViewModel
import app.http.NetworkModule
import app.lifecycle2.ActivityLifecycleTracker
import app.lifecycle2.TextHolder
import app.lifecycle2.UuidGenerator
import app.logging.CrashlyticsLog
import app.logtree.LogTree
import app.model2.ChannelRegistry
import app.network.ClientHeadersInterceptor
import app.network.ErrorResponseInterceptor
import app.network.CsrfInterceptor
import app.network.ExcludedPathLoggingInterceptor
import app.network.HostOverrideInterceptor
import app.network.IoFailureLoggingInterceptor
import app.network.ThreadTagInterceptor
import app.network.TokenRefreshInterceptor
import app.network.UrlHostRewriteInterceptor
import crash.CrashProxy
import app.requests.LastRequestInterceptor
import app.sync.ModelSyncer
import app.sync.TokenRefresher
import app.sync.UploadManager
import app.zip.ZipUtils
import analytics.TimeTrackingRepository
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import session.SharedDataStore
import java.io.File
import java.util.Objects
import kotlin.coroutines.CoroutineContext

abstract class AppModule : DependencyProvider {

    companion object {

        @JvmStatic
        fun provideActiveChannel(module: CoreModule): TextHolder {
            val holder = TextHolder()
            // The holder's text starts as the id of ChannelRegistry's default channel, and
            // provideSyncService accepts a TextHolder like this one as activeChannel.
            holder.text = ChannelRegistry.defaultChannel().id
            return holder
        }

        @JvmStatic
        fun provideCacheDirPath(module: CoreModule, context: Context): String =
            context.cacheDir.path

        /**
         * The Context is read from the sync ContextHolder, and providers here such as
         * provideResources and provideDefaultSharedPreferences take it as input.
         */
        @JvmStatic
        fun provideContext(contextHolder: ContextHolder): Context = contextHolder.context

        /**
         * Every argument except module is passed by name straight into the
         * ActivityLifecycleTracker constructor.
         */
        @JvmStatic
        fun provideSyncService(
            module: CoreModule,
            serviceStarter: WebSocketServiceConnection,
            scheduler: Scheduler,
            activeChannel: TextHolder,
            modelSyncer: ModelSyncer,
            fileUploader: UploadManager,
            sharedPrefsStorage: AppPreferences,
            timeTrackingRepository: TimeTrackingRepository,
            uniqueable: UuidGenerator,
            mediaPlaybackServiceStarter: MediaPlaybackConnection
        ): ActivityLifecycleTracker = ActivityLifecycleTracker(
            serviceStarter = serviceStarter,
            scheduler = scheduler,
            activeChannel = activeChannel,
            modelSyncer = modelSyncer,
            fileUploader = fileUploader,
            sharedPrefsStorage = sharedPrefsStorage,
            timeTrackingRepository = timeTrackingRepository,
            uniqueable = uniqueable,
            mediaPlaybackServiceStarter = mediaPlaybackServiceStarter
        )

        @JvmStatic
        fun provideLoggingInterceptor(module: NetworkModule): ExcludedPathLoggingInterceptor {
            // Every line the logging interceptor produces is forwarded unchanged to OkHttp's
            // default logger.
            val loggingInterceptor = HttpLoggingInterceptor { message ->
                HttpLoggingInterceptor.Logger.DEFAULT.log(message)
            }
            // With Level.NONE the HttpLoggingInterceptor writes nothing, so no request or response
            // shows up in the log until this level is raised, for example to BODY.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            return ExcludedPathLoggingInterceptor(loggingInterceptor)
        }

        @JvmStatic
        fun provideLocalStore(module: CoreModule): ZipUtils = ZipUtils

        @JvmStatic
        fun provideJson(module: NetworkModule): Json =
            Json {
                // Extra fields in a response do not fail decoding: {"id":1,"extra":2} still
                // decodes into a class that only declares id.
                ignoreUnknownKeys = true
                // A null for a non-null property that has a default, or an unknown enum value,
                // falls back to the property's default instead of throwing.
                coerceInputValues = true
                // Lenient parsing also accepts unquoted keys and unquoted string values.
                isLenient = true
            }

        @JvmStatic
        fun provideLastRequestTracker(module: NetworkModule, lastRequestListener: ResultWrapper): LastRequestInterceptor =
            LastRequestInterceptor(lastRequestListener)

        /**
         * The return type is inferred as TokenRefreshInterceptor, as with the other providers here
         * that declare no type.
         */
        @JvmStatic
        fun provideAuthInterceptor(
            module: NetworkModule,
            sharedPrefsStorage: AppPreferences,
            tokenRefresher: TokenRefresher,
            crashProxy: CrashProxy,
            errorHandler: ErrorViewModel
        ) =
            TokenRefreshInterceptor(
                sharedPrefsStorage = sharedPrefsStorage,
                tokenRefresher = tokenRefresher,
                crashProxy = crashProxy,
                errorHandler = errorHandler
            )


        /**
         * Returns a CsrfInterceptor, and coroutineCtx is passed on as its dbDispatcher.
         */
        @JvmStatic
        fun provideOnboardRepository(
            module: NetworkModule,
            sharedPrefsStorage: AppPreferences,
            onboardApiInterface: OnboardApiInterface,
            viewModelErrorHandler: ErrorViewModel,
            sharedDataStore: SharedDataStore,
            coroutineCtx: CoroutineContext,
        ) = CsrfInterceptor(
            sharedPrefsStorage = sharedPrefsStorage,
            onboardApiInterface = onboardApiInterface,
            viewModelErrorHandler = viewModelErrorHandler,
            sharedDataStore = sharedDataStore,
            dbDispatcher = coroutineCtx
        )

        @JvmStatic
        fun provideUniqueId(module: CoreModule): UuidGenerator = UuidGenerator()

        @JvmStatic
        fun provideErrorHandler(module: CoreModule, context: Context): ErrorViewModel =
            ErrorViewModel(ErrorContextHolder(context, 11))

        @JvmStatic
        fun provideServiceStarter(module: CoreModule, context: Context, sharePrefsStorage: AppPreferences) =
            WebSocketServiceConnection(context, sharePrefsStorage)

        @JvmStatic
        fun provideSerializer(module: NetworkModule, adapter: Json) = ErrorResponseInterceptor(adapter)

        @JvmStatic
        fun provideHttpClient(
            module: NetworkModule,
            context: Context,
            threadTagInterceptor: ThreadTagInterceptor,
            hostSelectionInterceptor: HostOverrideInterceptor,
            setApiContextInterceptor: UrlHostRewriteInterceptor,
            coyoHttpLoggingInterceptor: ExcludedPathLoggingInterceptor,
            logErrorInterceptor: IoFailureLoggingInterceptor,
            lastRequestInterceptor: LastRequestInterceptor
        ): OkHttpClient = OkHttpClient.Builder().apply {
            // Application interceptors run in the order they are added. A request passes
            // threadTagInterceptor first and logErrorInterceptor last, and the response comes back
            // through them in reverse.
            addInterceptor(threadTagInterceptor)
            addInterceptor(hostSelectionInterceptor)
            addInterceptor(setApiContextInterceptor)
            addInterceptor(coyoHttpLoggingInterceptor)
            addInterceptor(logErrorInterceptor)
            // Added to the network interceptor list, separate from the five above.
            networkInterceptors().add(lastRequestInterceptor)
            // Responses are cached on disk in the acme_network folder under the application cache
            // dir, capped at 10L * 1024 * 1024 = 10,485,760 bytes. The L makes the size a Long, as
            // Cache expects.
            cache(Cache(File(context.applicationContext.cacheDir, "acme_network"), 10L * 1024 * 1024))
        }.build()

        @JvmStatic
        fun provideCoyoApi(
            httpClient: OkHttpClient,
            apiScheduler: Scheduler,
            json: Json,
            module: NetworkModule
        ): CoyoApiInterface {
            // The builder comes from ResponseUtils and is given the scheduler and Json. Attaching
            // httpClient makes every API call pass through the interceptor chain built in
            // provideHttpClient.
            val builder = ResponseUtils.retrofitBuilder(apiScheduler, json)
            Objects.requireNonNull(httpClient, "client == null")
            builder.client(httpClient)
            // create returns an implementation of CoyoApiInterface that sends its calls through
            // the built client.
            return builder.build().create(CoyoApiInterface::class.java)
        }

        @JvmStatic
        fun provideCrashlytics(module: LoggingModule): CrashlyticsLog =
            CrashlyticsLog(FirebaseCrashlytics.getInstance())

        @JvmStatic
        fun provideResourceAdapter(module: NetworkModule, jsonAdapter: Json, resources: Resources) =
            ClientHeadersInterceptor(
                json = jsonAdapter,
                appName = resources.getString(R.string.core_version)
            )


        @JvmStatic
        fun provideStorageAdapter(module: NetworkModule, sharedPrefsStorage: AppPreferences) =
            HostOverrideInterceptor(sharedPrefsStorage = sharedPrefsStorage)

        @JvmStatic
        fun provideLastRequestListener(module: NetworkModule, crashProxy: CrashProxy) =
            ResultWrapper(crashProxy)

        @JvmStatic
        fun provideLogErrorInterceptor(module: NetworkModule, crashProxy: CrashProxy) =
            IoFailureLoggingInterceptor(crashProxy)

        @JvmStatic
        fun provideResources(module: CoreModule, context: Context): Resources = context.resources

        @JvmStatic
        fun provideSharedPrefsStorage(
            module: CoreModule,
            sharedPreferences: SharedPreferences,
            resources: Resources,
            json: Json,
        ): AppPreferences = AppPreferences(sharedPreferences, resources, json)

        @JvmStatic
        fun provideDefaultSharedPreferences(module: CoreModule, context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        @JvmStatic
        fun provideCrashLogger(module: LoggingModule, crashProxy: CrashProxy) = CrashLogTree(crashProxy)

        @JvmStatic
        fun provideLogTree(module: LoggingModule, tree: timber.log.Timber.Tree) =
            LogTree(tree)
    }
}
