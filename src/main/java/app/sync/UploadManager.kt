package app.sync

import app.messaging.AttachmentDaoWrapper
import app.content2.AttachmentPreparer
import androidx.room.util.performBlocking
import app.model2.FileUpload
import app.persistence.UploadQueryFunction
import app.persistence.ContactDao3
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import feature.error.ErrorViewModel
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import io.reactivex.Single
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class UploadManager constructor(
    dispatcher: CoroutineContext,
    val dbScheduler: io.reactivex.Scheduler,
    val uploadsInteractor: AttachmentPreparer,
    private val attachmentDaoWrapper: AttachmentDaoWrapper,
    val errorHandler: ErrorViewModel,
    val mimeTypeGuesser: MimeTypes,
    val storageHandler: UploadStorage,
    val contactDao: ContactDao3
) {
    /** The upload store, as the request task that prepares an upload's file reads it. */
    internal val attachmentDao: AttachmentDaoWrapper get() = attachmentDaoWrapper

    private var job: CompletableJob = SupervisorJob()
    var sendChannel: SendChannel<*>? = null
    var socketSubscription: io.reactivex.internal.observers.ConsumerSingleObserver<*>? = null

    var scope: CoroutineScope = CoroutineScope(dispatcher + job)

    /**
     * Keyed by upload id; insertion order is kept, so observers see uploads in the order they were
     * started.
     */
    val uploadJobs: MutableMap<String, UploadJob2> =
        Collections.synchronizedMap(LinkedHashMap())

    val uploadsLiveData: androidx.lifecycle.MutableLiveData<Map<String, UploadJob2>> =
        androidx.lifecycle.MutableLiveData<Map<String, UploadJob2>>().apply {
            // The live data is seeded with the shared map itself, not a copy.
            setValue(uploadJobs)
            observeForever { }
        }

    /** Uses the stored MIME type unless it is missing, blank or generic; otherwise guesses one. */
    internal fun resolveMimeType(upload: FileUpload): String {
        val mimeType = upload.contentType
        // A stored type of "application/octet-stream" is treated as unknown, so it falls through
        // to a guess from the file name.
        if (mimeType != null && !mimeType.isBlank() && mimeType != "application/octet-stream") {
            return mimeType
        }
        return mimeTypeGuesser.guessMimeType(upload.filename ?: "")
    }

    fun startUpload(upload: FileUpload) {
        // The lock makes the containsKey check and the insert one step, so two calls for the same
        // upload id start only one job; a repeated id is ignored while its entry exists.
        synchronized(this) {
            if (!uploadJobs.containsKey(upload.id)) {
                // Started lazily so the entry is in the map and published before the request body
                // runs.
                val job = scope.async(start = CoroutineStart.LAZY, block = RequestJobRunner(this, upload))
                val uploadJob = UploadJob2(upload, job)
                uploadJobs[upload.id] = uploadJob
                uploadsLiveData.postValue(uploadJobs)
                job.start()
            }
        }
    }

    suspend fun uploadFile(
        requestBody: ProgressRequestBody,
        fileName: String,
        upload: FileUpload
    ) {
        // The state is set to UPLOADING before the request, so a failure can still be recorded as
        // ERROR.
        attachmentDaoWrapper.updateUploadState(upload, UploadState.UPLOADING)

        val response = uploadsInteractor.uploadFile(fileName, requestBody)
        timber.log.Timber.d(response.raw().toString())
        // On success with an empty body, no upload data is written and the state stays UPLOADING.
        if (response.isSuccessful) {
            val uploadResponse: UploadResponse? = response.body()
            uploadResponse?.let {
                attachmentDaoWrapper.updateUploadData(upload, it)
            }
        } else {
            attachmentDaoWrapper.updateUploadState(upload, UploadState.ERROR)
            throw UnsuccessfulRequestException
        }
    }

    /**
     * Without an entry for the id this does nothing; a job is stopped in preference to cancelling
     * the deferred.
     */
    fun cancelUpload(upload: FileUpload) {
        val requestJob = uploadJobs[upload.id]
        requestJob?.let {
            val job = requestJob.job
            if (job != null) {
                job.stop()
            } else {
                requestJob.deferred.cancel()
            }
        }
    }

    /**
     * Returns null when the id is unknown or its upload has no job.
     */
    fun observeUpload(uploadId: String): androidx.lifecycle.MutableLiveData<Float>? {
        val requestJob = uploadJobs[uploadId]

        return requestJob?.job?.progress
    }

    /** Closes the channel, disposes the subscription and clears all upload jobs. */
    fun reset() {
        sendChannel?.close()
        sendChannel = null
        socketSubscription?.let { it.dispose() }
        socketSubscription = null
        // Cancelling the supervisor cancels every running upload; a fresh job is needed because a
        // cancelled job cannot start new children.
        job.cancel()
        job = SupervisorJob()
        // The new scope keeps the old context but the new job replaces the cancelled one, since
        // the later key wins.
        scope = CoroutineScope(scope.coroutineContext + job)
        uploadJobs.clear()
        uploadsLiveData.postValue(emptyMap())
    }

    /**
     * Starts the uploads that the store holds as pending (the app came to the foreground): they are
     * read once and handed one by one to [startUpload]; [stop] ends them.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    fun start() {
        if (sendChannel != null) return
        val channel = scope.actor<FileUpload>(capacity = Channel.UNLIMITED) { for (upload in this) startUpload(upload) }
        sendChannel = channel
        val uploadDao = attachmentDaoWrapper.uploadStateDao
        socketSubscription = Single.fromCallable { performBlocking(uploadDao.__db, true, false, UploadQueryFunction(uploadDao, 0)) }
            .subscribeOn(dbScheduler)
            .subscribe({ uploads -> uploads.forEach { channel.trySend(it) } }, { errorHandler.handleError(it) })
            as io.reactivex.internal.observers.ConsumerSingleObserver<*>
    }

    /** Stops the running uploads (the app went to the background). */
    fun stop() = reset()

    /** The progress of the upload of [uploadId] in percent; no value while it has no running job. */
    fun observeUploadProgress(uploadId: String): androidx.lifecycle.LiveData<Float> =
        observeUpload(uploadId) ?: androidx.lifecycle.MutableLiveData()

    /** Uploads [upload] (a shared file) and returns once its upload has finished. */
    suspend fun upload(upload: FileUpload) {
        // Stored first, as a chat's and a form's uploads are: the upload's state and the channel it is shared into refer to it.
        attachmentDaoWrapper.insert(upload)
        startUpload(upload)
        uploadJobs[upload.id]?.deferred?.await()
    }

    fun cancel(upload: FileUpload) = cancelUpload(upload)
}
