package com.quaranix.messenger.android.io.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.chat.AppPreferences
import app.lorlavio.ui.FeedbackTimeChecker
import app.zip.ZipUtils
import cleanup.SyncTrigger
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import crash.CrashProxy
import notifications.FeedbackNotifier
import okhttp3.OkHttpClient

/**
 * Builds the app's workers with the dependencies their constructors take, as WorkManager asks for
 * them by class name; the app's WorkManager configuration hands it in. A class it doesn't know
 * gets null, so WorkManager falls back to its default factory.
 */
class AppWorkerFactory(
    private val sharedPrefsStorage: AppPreferences,
    private val okHttpClient: OkHttpClient,
    private val crashProxy: CrashProxy,
    private val storageCleanup: SyncTrigger,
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
        else -> null
    }
}
