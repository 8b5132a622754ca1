package app.sync

import app.content2.ImageResponse
import app.util2.RetryDefaults.retryDefault
import app.model2.FileUpload
import java.util.concurrent.CancellationException

/**
 * Runs an upload with retries and removes it from the running uploads of the
 * [UploadManager] when it is finished.
 */
class UploadJob(
    private val uploadManager: UploadManager,
    private val uploadTarget: ImageResponse,
    private val upload: FileUpload,
    private val key: String
) {

    /**
     * Executes the upload.
     */
    suspend fun execute() {

        // keep the id for the cleanup
        val id = upload.id

        try {
            retryDefault(AvatarCoverUploader(uploadManager, uploadTarget, upload, key))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            uploadManager.errorHandler.handleError(e)
        } finally {
            // clean up for finished jobs handled by manager
            uploadManager.uploadJobs.remove(id)
            // Publish the remaining jobs after the removal so observers drop this upload.
            uploadManager.uploadsLiveData.postValue(uploadManager.uploadJobs)
        }
    }
}
