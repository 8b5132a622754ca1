/*
 * Starts an upload at most once per file id and suspends until it finishes. The upload is
 * registered in the owner's upload map and published before its work begins.
 */
package app.sync

import app.content2.ImageResponse
import app.model2.FileUpload
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class UploadStarter(
    private val owner: UploadManager,
    private val request: FileUpload,
    private val uploadId: String,
    private val type: ImageResponse,
) {

    suspend fun start(): Any? {

        // An upload that is already registered for this file is not started again
        val deferred: Deferred<Any?> = synchronized(owner) {
            if (owner.uploadJobs.containsKey(request.id)) {
                // A duplicate call gets a Deferred that has already completed, so its caller
                // receives Unit instead of the upload's result.
                return@synchronized CompletableDeferred(Unit)
            } else {
                // The job is created lazily and started only after it is registered and posted, so
                // the map already holds its entry when the work runs.
                val job = owner.scope.async(start = CoroutineStart.LAZY) {
                    UploadJob(owner, type, request, uploadId).execute()
                }

                val uploadJob = UploadJob2(
                    fileUpload = request,
                    deferred = job,
                )
                owner.uploadJobs[request.id] = uploadJob
                owner.uploadsLiveData.postValue(owner.uploadJobs)
                job.start()

                job
            }
        }
        return deferred.await()
    }

}
