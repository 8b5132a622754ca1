/*
 * Starts the app process by loading the SQLCipher native library, optionally deleting a cache
 * database behind a feature flag, wiring up activity lifecycle tracking and Timber logging, and
 * starting the injected senders and managers. It also runs a permission check whose result goes
 * through appDelegate, and schedules or cancels WorkManager jobs. The periodic LorlaVioWorker is
 * enqueued only for one stored host. Separately, it supplies WorkManager's configuration with the
 * injected worker factory. The @Inject fields are lateinit, so they must be populated before
 * onCreate reads them after super.onCreate(); otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.quaranix.messenger.android

import android.os.Looper
import android.util.Log
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import application.JsonAwareApplication
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import com.quaranix.messenger.android.io.workmanager.AppWorkerFactory
import defaults.Defaults
import delegate.AppDelegate
import app.deeplink.FeatureFlags
import app.di.MultiActionLambda
import identity.IdHolder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.lifecycle2.ActivityLifecycleTracker as CoyoActivityLifeCycle
import app.logtree.LogTree as Logging
import app.sync.CapabilityCache
import app.sync.ContextHolder
import com.quaranix.messenger.android.io.network.scheduleSessionCheck
import app.sync.ModelSyncer
import app.sync.OnboardScope
import app.sync.PermissionManager
import app.repository2.ReactionManager
import app.chat2.ChannelReadSender
import app.chat2.ChannelScope
import app.chat.AppPreferences
import timber.log.Timber

open class CoyoApplication : JsonAwareApplication(), Configuration.Provider {

    @Inject
    lateinit var logging: Logging
    @Inject
    lateinit var coyoActivityLifeCycle: CoyoActivityLifeCycle
    @Inject
    lateinit var sharedPrefsStorage: AppPreferences
    @Inject
    lateinit var messageSender: ChannelScope
    @Inject
    lateinit var channelReadSender: ChannelReadSender

    @Inject
    lateinit var previewManager: CapabilityCache
    @Inject
    lateinit var settingsManager: OnboardScope
    @Inject
    lateinit var socialReactionsRepository: ReactionManager

    @Inject
    lateinit var featureManager: FeatureFlags
    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var workManagerDelegate: ContextHolder
    @Inject
    lateinit var workerFactory: AppWorkerFactory

    lateinit var appDelegate: AppDelegate
    lateinit var modelSyncer: ModelSyncer

    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling the scope or its other
     * children; work runs on the IO dispatcher.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Assigned during construction, before onCreate, so the companion's instance is readable
        // as soon as the object exists.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        // Throws UnsatisfiedLinkError if the library is absent, which aborts startup before any
        // database work.
        System.loadLibrary("sqlcipher")

        val cacheDB = getDatabasePath("contoso.db")
        getDatabasePath("fabrikam.db")
        // Deletion happens only when the file exists and the flag is on, and it runs on IO to keep
        // file work off the main thread.
        if (cacheDB.exists() && featureManager.isDatabaseCleanupEnabled()) {
            applicationScope.launch(Dispatchers.IO) {
                deleteDatabase(cacheDB.name)
            }
        }

        // WorkManager's Configuration built inline: the builder's default logging level is 4
        // (Log.INFO); build() creates the default executors, the Dispatchers.Default worker
        // context and the main-looper handler of its runnable scheduler.
        val builder = Configuration.Builder()
        builder.setMinimumLoggingLevel(4)
        builder.build()

        // Only activities created after this registration reach the tracker.
        registerActivityLifecycleCallbacks(coyoActivityLifeCycle)
        Timber.plant(logging.tree)

        // Overwrites the value set in the companion's init, which ran when the class was first
        // loaded.
        Defaults.appId = { IdHolder.applicationId }

        messageSender.start()
        // Subscribe with no-op callbacks, errors are ignored
        channelReadSender.observe().subscribe({}, {})

        // Start managers
        previewManager.start()
        settingsManager.refresh()
        socialReactionsRepository.refresh()
        settingsManager.startObserving()
        permissionManager.refresh()
        // The callback reads appDelegate, which is lateinit and not injected, so it must be
        // assigned before the permission result arrives. The answer schedules the analytics upload
        // while the server's analytics are on, and cancels it otherwise.
        appDelegate = object : AppDelegate {
            override fun onPermissionResult() = MultiActionLambda(this@CoyoApplication, 0)
                .invoke(sharedPrefsStorage.preferences.getBoolean("coyo_analytics_enabled", false).get())
        }
        permissionManager.checkPermissions { appDelegate.onPermissionResult() }
        // Runs on every start, so work tagged "ModelSyncer" never survives a relaunch.
        workManagerDelegate.cancelWorkByTag("ModelSyncer", applicationContext)

        workManagerDelegate.scheduleStorageCleanup()
        workManagerDelegate.scheduleSessionCheck()

        val appId = sharedPrefsStorage.getHost()
        // For example, host "core.fabrikam.example" enqueues the worker, while any other host,
        // empty included, cancels it, so changing the host stops the job on the next launch.
        if (appId == "core.fabrikam.example") {
            WorkManager.getInstance(this).registerLorlaVioWorker()
        } else {
            WorkManager.getInstance(this).cancelWorker("LorlaVioWorker")
        }
    }


    /** WorkManager builds the app's workers through [workerFactory]. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Runs hourly, needs no network and waits while the battery is low. KEEP leaves already
     * enqueued work with this name untouched, so the random initial delay applies only to the
     * first enqueue.
     */
    private fun WorkManager.registerLorlaVioWorker() {
        val builder = PeriodicWorkRequestBuilder<LorlaVioWorker>(60L, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .addTag("LorlaVioWorker")
        // Seconds, inclusive on both ends: from 30 s up to 30 min.
        val flexInterval = (30L..1800L).random()
        builder.setInitialDelay(flexInterval, TimeUnit.SECONDS)
        enqueueUniquePeriodicWork("LorlaVioWorker", ExistingPeriodicWorkPolicy.KEEP, builder.build())
    }

    private fun WorkManager.cancelWorker(workerName: String) {
        // Cancels by unique work name, matching the name used by enqueueUniquePeriodicWork, not by
        // tag.
        cancelUniqueWork(workerName)
    }

    companion object {
        /**
         * Reading this before any CoyoApplication is constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CoyoApplication

        init {
            Defaults.appId = IdHolder
        }
    }

}
