/*
 * Job that keeps reactions for one page fresh by fetching them in a loop until cancelled.
 */
package app.wiki

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WikiRetryJob(
    private val viewModel: WikiAppViewModel,
    private val targetType: TargetTypeEnum,
    private val appId: String,
    private val pageId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Refreshes the reactions once a minute until the coroutine is cancelled
        while (true) {
            try {
                viewModel.likesRepository.fetchReactions(
                    targetType,
                    appId,
                    hashMapOf(pageId to pageId),
                )
            } catch (e: Exception) {
                // A failed fetch goes to the error handler and the loop goes on.
                viewModel.errorHandler.handle(e)
            }
            // 60 * 1000 ms is one minute between fetches.
            delay(60 * 1000L)
        }
    }
}
