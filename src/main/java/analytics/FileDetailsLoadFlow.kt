/*
 * Emits a first placeholder result, then asks the API for the sender of fileId inside
 * Defaults.retryDefault and emits one ProcessingException or ValueResult built from the response
 * status and body. An exception escaping the retry, other than cancellation, is reported to the
 * error handler and also emitted as a ProcessingException.
 */
package analytics

import app.network.util.body
import app.network.util.status
import app.network.util.success
import app.util2.RetryDefaults as Defaults
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an initial ResultWithKeyB, then fetches sender details for the given ID
 * through Defaults.retryDefault and emits a success or error result.
 */
class FileDetailsLoadFlow(
    private val repository: FileRepository,
    private val fileId: String
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResult<*>>) {
        // Sent before any network call, so the collector gets a result before the fetch starts.
        collector.emit(ResultWithKeyB(null, null))
        try {
            Defaults.retryDefault({
                val response = repository.apiInterface.getSenderById(fileId, "manage,createFile")
                // A failed status carries the server's message; a successful status with a null
                // body becomes "no data".
                val result: BaseResult<*> = if (!response.status.success) {
                    ProcessingException(response.status.message, null)
                } else if (response.status.success && response.body != null) {
                    ValueResult(response.body!!.toSender())
                } else {
                    ProcessingException("no data", null)
                }
                collector.emit(result)
            })
        } catch (e: Exception) {
            // Cancellation is neither reported nor emitted; it ends here without a final result.
            if (e !is CancellationException) {
                repository.errorHandler.handleError(e)
                collector.emit(ProcessingException(e.localizedMessage ?: "", null))
            }
        }
    }
}
