/*
 * Polls reactions for one content item on a fixed interval. The single value is passed as both key
 * and value of the request map.
 */
package app.news

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class PeriodicSyncLoop(
    private val repository: NewsDetailViewModel,
    private val targetType: TargetTypeEnum,
    private val contentId: String,
    private val value: String,
) {
    suspend fun start() {
        // Refreshes the reactions once a minute until the coroutine is cancelled.
        while (true) {
            try {
                val reactions = hashMapOf(value to value)
                repository.likesRepository.fetchReactions(targetType, contentId, reactions)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the loop ends. Other exceptions are only reported,
                // so a failed fetch still waits the full interval and then retries.
                throw e
            } catch (e: Exception) {
                repository.viewModelErrorHandler.handle(e)
            }
            delay(60000)
        }
    }
}
