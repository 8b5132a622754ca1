/*
 * Runs a background session check through a SessionChecker that is built anew on each run from the
 * injected preferences, logout manager, scheduler and onboarding API. Its three outcomes map onto
 * WorkManager results, and any exception is logged and treated as failure. scheduleSessionCheck
 * enqueues this worker as unique periodic work that runs once a day.
 */
package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import app.sync.SessionChecker
import logging.Logger
import app.session2.SessionLogoutManager
import app.chat.AppPreferences
import io.reactivex.Scheduler
import app.result.CheckResult

class SessionCheckWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val sharedPrefsStorage: AppPreferences,
    private val logoutUseCase: SessionLogoutManager,
    private val onboardApiInterface: OnboardApiInterface,
    private val apiScheduler: Scheduler
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Logger.log("SessionCheckWorker")
        val sessionChecker = SessionChecker(
            context,
            sharedPrefsStorage,
            logoutUseCase,
            apiScheduler,
            onboardApiInterface
        )

        return try {
            // The when is exhaustive over the three CheckResult constants, and RETRY lets
            // WorkManager run the check again with backoff.
            when (sessionChecker.checkSession()) {
                CheckResult.SUCCESS -> Result.success()
                CheckResult.FAILED -> Result.failure()
                CheckResult.RETRY -> Result.retry()
            }
        } catch (e: Exception) {
            Logger.warn(e)
            Result.failure()
        }
    }
}

/** Enqueues the daily session check (this worker) once; an already enqueued one keeps its schedule. */
fun app.sync.ContextHolder.scheduleSessionCheck() {
    // The tag is the same string as the unique work name, so either one can be used to look up or
    // cancel the work.
    val request = androidx.work.PeriodicWorkRequestBuilder<SessionCheckWorker>(1L, java.util.concurrent.TimeUnit.DAYS)
        .addTag("SessionCheckWorker")
        .build()
    androidx.work.WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork("SessionCheckWorker", androidx.work.ExistingPeriodicWorkPolicy.KEEP, request)
}
