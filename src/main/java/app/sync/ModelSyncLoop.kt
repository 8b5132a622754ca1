/*
 * Runs a sync actor's loop: each received event starts a download and an upload concurrently, and
 * the next event is read only after both finish.
 */
package app.sync

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ActorScope

class ModelSyncLoop(private val syncer: ChannelSyncer) {
    suspend operator fun invoke(scope: ActorScope<Unit>) {
        try {
            for (event in scope) {
                val result = syncer.async { SyncDownloadAction(syncer)() }
                val uploadResult = syncer.async { SyncUploadAction(syncer)() }
                awaitAll(result, uploadResult)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is handled here and ends the loop; the finally clears job on every
            // exit, cancellation included.
            syncer.errorHandler.handle(e)
        } finally {
            syncer.job = null
        }
    }
}
