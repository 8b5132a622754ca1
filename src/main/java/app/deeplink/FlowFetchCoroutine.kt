package app.deeplink

import app.callbacks.LambdaDispatcher3
import app.flow.ResultCollector
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches file details for a deep link and hands each result to the router's collector; failures
 * other than cancellation end up with the router's error handler.
 */
class FlowFetchCoroutine(
    private val owner: DeepLinkRouter,
    private val args: List<String>,
    private val shouldShowCommentSection: Boolean?,
    private val commentId: String?
) {
    suspend operator fun invoke() {
        try {
            // Needs at least two args, an index error here is caught below and reported as an
            // unsupported module.
            kotlin.jvm.internal.v_2.v(
                owner.fileDetailsRepository.fetchFileDetails(
                    args[0],
                    args[1]
                )
                    .flowOn(owner.apiScheduler),
                LambdaDispatcher3(29)
            ).collect(ResultCollector(6, owner, shouldShowCommentSection, commentId))
        } catch (exception: Exception) {
            // Cancellation is passed over; any other failure is reported as an unsupported module
            if (exception !is CancellationException) {
                owner.errorHandler.report(ModuleNotSupportedException())
            }
        }
    }
}
