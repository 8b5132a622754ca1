/*
 * Runs one file upload's request through executeRequest and reports any failure other than
 * cancellation to the manager's error handler.
 */
package app.sync

import app.model2.FileUpload
import app.request.executeRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class RequestJobRunner(private val manager: UploadManager, private val job: FileUpload) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return try {
            executeRequest(RequestTask(manager, job))
        } catch (e: CancellationException) {
            // Cancellation is rethrown, yet the finally block still removes the job.
            throw e
        } catch (e: Throwable) {
            // On failure, the result is whatever handleError returns.
            manager.errorHandler.handleError(e)
        } finally {
            // The job is finished either way, so drop it and publish the remaining ones
            manager.uploadJobs.remove(job.id)
            manager.uploadsLiveData.postValue(manager.uploadJobs)
        }
    }
}
