/*
 * Background WorkManager job that uploads stored time-tracking spans, then has the analytics
 * tracker send its reached and visited entities. It runs only while the app is in the foreground
 * and the user is logged in. Loaded entries are mapped to requests and handed back to the
 * repository's syncEntries.
 */
package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.quaranix.messenger.android.io.model.send.TimeTrackingPayloadRequest
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import device.isCoyoAppInForeground
import analytics.AnalyticsTracker
import analytics.TimeTrackingRepository
import app.chat.AppPreferences
import java.time.Instant
import timber.log.Timber

class AnalyticsTrackingWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val sharedPrefsStorage: AppPreferences,
    private val timeTrackingRepository: TimeTrackingRepository,
    private val analyticsEventRepository: AnalyticsTracker
) : CoroutineWorker(
    context,
    workerParameters
) {
    override suspend fun doWork(): Result {
        return try {
            // If either check fails, the run returns failure rather than retry, so nothing is sent
            // and no backoff retry is asked for.
            if (!isCoyoAppInForeground(context) || !sharedPrefsStorage.isLoggedIn()) {
                Result.failure()
            } else {
                val trackingEntries = timeTrackingRepository.loadEntries()
                // An empty store skips only the sync call, and the entity sends below still run.
                if (trackingEntries.isNotEmpty()) {
                    Timber.d("AnalyticsTrackingWorker: TrackingFromDB $trackingEntries")

                    // Each ended foreground span goes as one record, its times as ISO-8601 instants.
                    val payload = trackingEntries.map { row ->
                        TimeTrackingRequest(
                            time = Instant.ofEpochMilli(row.endTime).toString(),
                            payload = TimeTrackingPayloadRequest(
                                from = Instant.ofEpochMilli(row.startTime).toString(),
                                to = Instant.ofEpochMilli(row.endTime).toString(),
                                client = "mobile-app-android"
                            )
                        )
                    }
                    timeTrackingRepository.syncEntries(payload)
                }

                // Reached entities are sent before visited ones, and an exception in the first
                // skips the second.
                analyticsEventRepository.sendReachedEntities()
                analyticsEventRepository.sendVisitedEntities()

                Result.success()
            }

        } catch (ex: Exception) {
            // Any exception from the checks, mapping, sync or sends lands here, and only its
            // message is logged.
            Timber.e("AnalyticsTrackingWorker%s ", ex.localizedMessage)
            Result.failure()
        }
    }
}
