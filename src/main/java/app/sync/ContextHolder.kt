package app.sync

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker
import java.util.concurrent.TimeUnit

/**
 * Holds an Android Context for whoever receives this holder.
 */
class ContextHolder(@JvmField val context: Context) {

    /** The application's context, for the singletons of the DI graph. */
    val applicationContext: Context get() = context.applicationContext

    /** Cancels all work enqueued under [tag]. */
    fun cancelWorkByTag(tag: String, context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }

    /** Enqueues the daily storage cleanup once; an already enqueued one keeps its schedule. */
    fun scheduleStorageCleanup() {
        val request = PeriodicWorkRequestBuilder<StorageCleanupWorker>(1L, TimeUnit.DAYS)
            .addTag("StorageCleanupWorker")
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("StorageCleanupWorker", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
