/*
 * WorkManager coroutine worker, built with a Context, WorkerParameters and a SyncTrigger, whose
 * doWork runs inside a coroutineScope.
 */
package com.quaranix.messenger.android.io.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import cleanup.SyncTrigger
import kotlinx.coroutines.coroutineScope

class StorageCleanupWorker(
    context: Context,
    workerParams: WorkerParameters,
    val storageCleanup: SyncTrigger
) : CoroutineWorker(context, workerParams) {

    /**
     * coroutineScope waits for any children launched in it; the block yields Result.success(), so
     * WorkManager records each run as succeeded and does not retry it.
     */
    override suspend fun doWork(): Result = coroutineScope {
        Result.success()
    }
}
