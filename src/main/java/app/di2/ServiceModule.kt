/*
 * Builds executors, Rx schedulers, coroutine dispatchers, the Room database, OkHttp clients,
 * Retrofit APIs and sync objects through functions on a companion object. Thread pools are wrapped
 * by Schedulers.from, and those schedulers are turned into coroutine dispatchers. As a result, Rx
 * and coroutine work that go through them share the threads of the executor underneath.
 * provideHttpClient and provideAuthHttpClient both derive from a base OkHttpClient via newBuilder
 * but stack different interceptor chains, and provideOnboardApi binds Retrofit to whichever client
 * it receives. provideDatabase chooses an encrypted or plain database file by a feature flag and
 * registers destructive fallbacks and migrations. Two functions fetch objects straight from Koin's
 * global container.
 */
package app.di2

import app.di.DependencyProvider
import app.sync.ChannelDaoWrapper
import app.sync.ChannelRepository
import app.sync.ContactSync
import app.sync.MessageSyncArgs
import app.sync.TokenRefresher
import app.syncmarker.SyncMarkerStore
import app.sync2.MessageDaoWrapper
import app.contact.ContactRepository
import app.chat.AppPreferences
import app.chat.VersionedMigration
import app.chat.DatabaseMigration
import app.network.CacheControlInterceptor
import app.network.ClientHeadersInterceptor
import app.network.CookieSyncInterceptor
import app.network.ErrorResponseInterceptor
import app.network.ThreadTagInterceptor
import app.network.TokenRefreshInterceptor
import app.network.CsrfInterceptor
import app.network.UrlHostRewriteInterceptor
import app.persistence.MultiHandler
import settings.SettingsContext
import time.Clock as ServiceContext
import app.parcel.AppHelpers
import text.ResultFactory
import app.repository.CreatePostRepository
import app.repository2.JwtTokenProvider
import app.network.util.ResponseUtils
import app.deeplink.FeatureFlags
import app.threads.PoolThreadFactory
import session.SharedDataStore
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext

abstract class ServiceModule : DependencyProvider {
    companion object {

        /**
         * Tasks go to an unbounded LinkedBlockingQueue, which never rejects, so ThreadPoolExecutor
         * starts no thread beyond the two core ones and the 30-second keep-alive only applies to
         * threads above core size.
         */
        fun provideBackgroundExecutor(module: SettingsContext): ThreadPoolExecutor {
            return ThreadPoolExecutor(2, 3, 30L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                PoolThreadFactory(2),
            )
        }


        fun provideChannelSyncer(
            module: AppHelpers,
            channelDaoWrapper: ChannelDaoWrapper,
            coyoApiInterface: CoyoApiInterface,
            dispatcher: CoroutineContext,
            sharedPrefsStorage: AppPreferences,
        ): ChannelRepository {
            // Arguments are passed positionally, so their order must match the ChannelRepository
            // constructor.
            return ChannelRepository(
                channelDaoWrapper,
                coyoApiInterface,
                dispatcher,
                sharedPrefsStorage
            )
        }


        fun provideContactsSyncer(
            module: AppHelpers,
            syncMarkerDaoFactory: SyncMarkerStore,
            coyoApiInterface: CoyoApiInterface,
            dispatcher: CoroutineContext,
            contactRepository: ContactRepository
        ): ContactSync {
            // Arguments are positional and must keep ContactSync's constructor order.
            return ContactSync(
                syncMarkerDaoFactory,
                coyoApiInterface,
                dispatcher,
                contactRepository
            )
        }

        fun resolveCreatePostRepository(): CreatePostRepository {
            // Looks the instance up in Koin's global container at call time, which throws if Koin
            // has not been started or holds no definition for the type.
            return GlobalContext.get().get()
        }

        fun provideMessagesSyncer(
            module: AppHelpers,
            messageDaoWrapper: MessageDaoWrapper,
            coyoApiInterface: CoyoApiInterface,
            dispatcher: CoroutineContext
        ): MessageSyncArgs {
            return MessageSyncArgs(
                messageDaoWrapper,
                coyoApiInterface,
                dispatcher,
            )
        }

        fun resolveSharedDataStore(): SharedDataStore {
            return GlobalContext.get().get()
        }


        fun provideQueryExecutor(module: SettingsContext): ThreadPoolExecutor {
            // Built like the background pool: two queries run at once and the rest wait in the
            // unbounded queue.
            return ThreadPoolExecutor(2, 3, 30L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                PoolThreadFactory(1))
        }


        fun provideScheduler(
            module: SettingsContext,
            executor: Executor): Scheduler {
            // Rx work scheduled here runs on the given executor's threads, and the Scheduler owns
            // no threads of its own.
            return Schedulers.from(executor)
        }


        fun provideCoroutineDispatcher(
            module: SettingsContext,
            scheduler: Scheduler
            ): CoroutineContext {
            // Coroutines using this context are dispatched through the Rx scheduler, so they share
            // threads with Rx work on the same executor.
            return scheduler.asCoroutineDispatcher()
        }


        fun provideTransactionExecutor(module: SettingsContext): ThreadPoolExecutor {
            // Core and maximum are both five, so this is a fixed pool; without
            // allowCoreThreadTimeOut the 30-second keep-alive never retires these threads.
            return ThreadPoolExecutor(5, 5, 30L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                PoolThreadFactory(2))
        }
        /**
         * Provides a new [CoyoDatabase] instance.
         */
        fun provideDatabase(
            module: ServiceContext,
            context: Context,
            dbExecutor: Executor,
            queriesExecutor: Executor,
            transactionsExecutor: Executor,
            sharedPrefsStorage: AppPreferences,
            featureManager: FeatureFlags,
        ): CoyoDatabase {

            // Loads the SQLCipher native library before any database is opened, on both branches
            // below.
            System.loadLibrary("sqlcipher")
            val passphrase: ByteArray =
                "YOUR_DATABASE_PASSPHRASE".toByteArray(StandardCharsets.UTF_8)
            // The factory keys SQLCipher with the passphrase bytes, UTF-8 encoded, and serves as
            // the open helper of only one branch.
            val factory = SupportOpenHelperFactory(passphrase)

            // Only the "haiilo.db" database is encrypted
            val databaseBuilder = if (featureManager.isPreviewHost()) {
                // The two branches use different file names, so flipping isPreviewHost switches to
                // a separate database file instead of converting the existing one.
                Room.databaseBuilder(context, CoyoDatabase::class.java, "haiilo.db").apply {
                    openHelperFactory(factory)
                }
            } else {
                Room.databaseBuilder(context, CoyoDatabase::class.java, "coyo.db")
            }

            databaseBuilder.setQueryExecutor(dbExecutor)
            // A file at any version from 1 to 13 is dropped and recreated on upgrade instead of
            // migrated; for example, a device at version 13 loses its local data, while one at
            // version 15 must use the migrations below.
            databaseBuilder.fallbackToDestructiveMigrationFrom(*(1..13).toList().toIntArray())
            // Opening a file whose version is higher than the schema also wipes the data rather
            // than failing.
            databaseBuilder.fallbackToDestructiveMigrationOnDowngrade()
            // Room chains migrations by their start and end versions to walk from the file's
            // version to the current one; a gap in that path outside the destructive range makes
            // Room throw when it opens the database.
            databaseBuilder.addMigrations(
                VersionedMigration(sharedPrefsStorage, 0), DatabaseMigration(15, 16, 0),
                VersionedMigration(sharedPrefsStorage, 1), VersionedMigration(sharedPrefsStorage, 2),
                VersionedMigration(sharedPrefsStorage, 3), DatabaseMigration(19, 20, 1),
                VersionedMigration(sharedPrefsStorage, 4), DatabaseMigration(21, 22, 2),
                VersionedMigration(sharedPrefsStorage, 5), DatabaseMigration(23, 24, 3),
                DatabaseMigration(24, 25, 4), DatabaseMigration(25, 26, 5), DatabaseMigration(26, 27, 6),
                DatabaseMigration(27, 28, 7), DatabaseMigration(28, 29, 8), DatabaseMigration(29, 30, 9),
                DatabaseMigration(30, 31, 10), DatabaseMigration(31, 32, 11), DatabaseMigration(32, 33, 12),
                DatabaseMigration(33, 34, 13), DatabaseMigration(34, 35, 14), DatabaseMigration(35, 36, 15),
                DatabaseMigration(36, 37, 16), DatabaseMigration(37, 38, 17), DatabaseMigration(38, 39, 18), DatabaseMigration(39, 40, 19)
            )
            databaseBuilder.setQueryExecutor(queriesExecutor)
            // Transactions run on their own fixed pool, apart from queries.
            databaseBuilder.setTransactionExecutor(transactionsExecutor)
            // build() does not open the file; the cipher key, migrations and fallbacks are applied
            // when the database is first accessed.
            return databaseBuilder.build()
        }


        fun provideQueueScheduler(
            module: SettingsContext,
            executor: Executor): Scheduler {
            // Wraps the executor the same way as provideScheduler; the caller decides which pool
            // backs it.
            return Schedulers.from(executor)
        }

        fun provideMainThreadScheduler(module: SettingsContext): Scheduler {
            // Work observed on this scheduler runs on the Android main thread.
            return AndroidSchedulers.mainThread()
        }


        fun provideDefaultHeadersInterceptor(module: ResultFactory, context: Context): CacheControlInterceptor {
            return CacheControlInterceptor()
        }



        fun provideHttpClient(
            module: ResultFactory,
            httpClient: OkHttpClient,
            defaultHeadersInterceptor: ClientHeadersInterceptor,
            onBoardingInterceptor: CookieSyncInterceptor,
            badRequestInterceptor: ErrorResponseInterceptor
        ): OkHttpClient {

            // newBuilder keeps the base client's settings, connection pool and dispatcher, and
            // adds these interceptors after any the base client already has.
            val httpClientBuilder = httpClient.newBuilder()
            // Application interceptors see the request in the order added and the response in
            // reverse, so the error interceptor handles each response first and the headers
            // interceptor last.
            httpClientBuilder.addInterceptor(defaultHeadersInterceptor)
            httpClientBuilder.addInterceptor(onBoardingInterceptor)
            httpClientBuilder.addInterceptor(badRequestInterceptor)
            return httpClientBuilder.build()
        }


        fun provideOnBoardingInterceptor(
            module: ResultFactory,
            sharedPrefsStorage: AppPreferences,
            sharedDataStore: SharedDataStore,
            coroutineCtx: CoroutineContext,
        ): CookieSyncInterceptor {
            // The interceptor receives the preferences, the shared store and the coroutine context
            // it works with.
            return CookieSyncInterceptor(sharedPrefsStorage, sharedDataStore, coroutineCtx)
        }


        /**
         * Provides a Retrofit interface for the onboarding API.
         */
        fun provideOnboardApi(
            httpClient: OkHttpClient,
            apiScheduler: Scheduler,
            json: Json,
            module: ResultFactory,
        ): OnboardApiInterface {

            // The client passed in decides which interceptor chain onboarding calls go through;
            // ResponseUtils builds the rest of Retrofit from the scheduler and the Json instance.
            return ResponseUtils.retrofitBuilder(apiScheduler, json)
                .client(httpClient).build()
                .create(OnboardApiInterface::class.java)
        }


        fun provideApiExecutor(module: SettingsContext): ThreadPoolExecutor {
            // Another fixed pool of five threads, built the same way as the transaction pool.
            return ThreadPoolExecutor(5, 5, 30L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                PoolThreadFactory(2))
        }

        fun provideCookieStore(module: ResultFactory, sharedPrefsStorage: AppPreferences): UrlHostRewriteInterceptor {
            return UrlHostRewriteInterceptor(sharedPrefsStorage)
        }

        fun provideSyncMarkerDaoFactory(module: ServiceContext, preferences: SharedPreferences): SyncMarkerStore {
            // The store is built on the plain SharedPreferences passed in.
            return SyncMarkerStore(preferences)
        }

        fun provideSchedulerDispatcher(
            module: SettingsContext,
            scheduler: Scheduler,
        ): CoroutineContext {
            // Same conversion as provideCoroutineDispatcher, applied to whichever scheduler is
            // injected.
            return scheduler.asCoroutineDispatcher()
        }


        fun provideSerialExecutor(module: SettingsContext): ThreadPoolExecutor {
            // One core thread and an unbounded queue mean only one thread ever runs, so tasks
            // execute one at a time in submission order.
            return ThreadPoolExecutor(1, 3, 30L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                PoolThreadFactory(3))
        }

        /**
         * Provides a new scheduler to perform work on.
         */
        fun provideSyncScheduler(module: SettingsContext, executor: Executor): Scheduler {
            // The Rx scheduler runs its work on the injected executor.
            return Schedulers.from(executor)
        }


        fun provideRefreshTokenInterceptor(module: ResultFactory): ThreadTagInterceptor {
            return ThreadTagInterceptor()
        }


        fun provideAuthHttpClient(
            module: ResultFactory,
            httpClient: OkHttpClient,
            defaultHeadersInterceptor: ClientHeadersInterceptor,
            refreshTokenInterceptor: TokenRefreshInterceptor,
            sessionCookieInterceptor: CsrfInterceptor,
            networkCacheInterceptor: CacheControlInterceptor,
            badRequestInterceptor: ErrorResponseInterceptor
        ): OkHttpClient {

            // Same base client as provideHttpClient, but the token, CSRF and cache interceptors
            // sit between the headers and error interceptors, so the headers interceptor acts on
            // each request before the other four.
            val httpClientBuilder = httpClient.newBuilder()
            httpClientBuilder.addInterceptor(defaultHeadersInterceptor)
            httpClientBuilder.addInterceptor(refreshTokenInterceptor)
            httpClientBuilder.addInterceptor(sessionCookieInterceptor)
            httpClientBuilder.addInterceptor(networkCacheInterceptor)
            httpClientBuilder.addInterceptor(badRequestInterceptor)
            return httpClientBuilder.build()
        }


        fun provideOnboardingSyncer(
            module: ResultFactory,
            sharedPrefsStorage: AppPreferences,
            onBoardingApiInterface: OnboardApiInterface,
            sharedDataStore: SharedDataStore,
            coroutineCtx: CoroutineContext,
        ): TokenRefresher {
            // Arguments are positional and must keep TokenRefresher's constructor order.
            return TokenRefresher(
                sharedPrefsStorage, onBoardingApiInterface, sharedDataStore,
                coroutineCtx)
        }

        fun bindTokenRepository(module: MultiHandler, tokenRepositoryImpl: JwtTokenProvider): JwtTokenProvider {
            // Returns the argument unchanged, so the container serves the same JwtTokenProvider
            // instance it injected.
            return tokenRepositoryImpl
        }

    }
}
