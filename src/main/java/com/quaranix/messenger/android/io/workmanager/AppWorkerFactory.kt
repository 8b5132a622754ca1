package com.quaranix.messenger.android.io.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.chat.AppPreferences
import app.di.ServiceContainer
import app.lorlavio.ui.FeedbackTimeChecker
import app.zip.ZipUtils
import cleanup.SyncTrigger
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker
import com.quaranix.messenger.android.io.network.FileTransferWorker
import com.quaranix.messenger.android.io.network.SessionCheckWorker
import crash.CrashProxy
import notifications.FeedbackNotifier
import okhttp3.OkHttpClient

/**
 * Builds the app's workers with the dependencies their constructors take, as WorkManager asks for
 * them by class name; the app's WorkManager configuration hands it in. A class it doesn't know
 * gets null, so WorkManager falls back to its default factory. The session check, the file
 * transfer and the analytics upload take their dependencies from the app's graph [services] when the worker is built.
 */
class AppWorkerFactory(
    private val sharedPrefsStorage: AppPreferences,
    private val okHttpClient: OkHttpClient,
    private val crashProxy: CrashProxy,
    private val storageCleanup: SyncTrigger,
    private val services: ServiceContainer? = null,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        LorlaVioWorker::class.java.name -> LorlaVioWorker(
            appContext, workerParameters, sharedPrefsStorage, FeedbackTimeChecker(sharedPrefsStorage), ZipUtils,
            crashProxy, okHttpClient, appContext.cacheDir.path, FeedbackNotifier()
        )
        StorageCleanupWorker::class.java.name -> StorageCleanupWorker(appContext, workerParameters, storageCleanup)
        SessionCheckWorker::class.java.name -> services?.let {
            SessionCheckWorker(appContext, workerParameters, sharedPrefsStorage, it.createWebSyncService(), it.onboardApi.get(),
                it.networkScheduler.get())
        }
        // The download goes to the signed-in domain, through the client that signs the app's requests.
        FileTransferWorker::class.java.name -> services?.let {
            FileTransferWorker(appContext, workerParameters, sharedPrefsStorage, it.createFileRepository(), it.attachmentDao.get(),
                it.coyoApiInterface.get(), it.mimeTypeGuesser.get(), it.okHttp.get())
        }
        AnalyticsTrackingWorker::class.java.name -> services?.let {
            AnalyticsTrackingWorker(appContext, workerParameters, sharedPrefsStorage, it.createPushService(), it.createSyncRepository())
        }
        else -> null
    }
}
