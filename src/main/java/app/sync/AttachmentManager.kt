/*
 * Tracks and starts attachment transfers that run as WorkManager unique work, named by the
 * attachment id. enqueueUpload, which download also calls, queues one FileTransferWorker request
 * per id with KEEP. observeAttachmentState merges three sources into one LiveData of
 * TransientState: that unique work's state, the upload progress for the stored attachment row, and
 * whether the row's cache file exists. buildCachePath gives the cache file location that those
 * state checks use. Transfers cancels the work by id or by the worker's tag.
 */
package app.sync

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.messaging.AttachmentDaoWrapper
import app.model2.Attachment
import com.quaranix.messenger.android.io.network.FileTransferWorker
import io.reactivex.BackpressureStrategy
import app.sync.SocketState as TransientState
import app.sync.TransientState.INSTANCE_A
import java.io.File

class AttachmentManager(
    val fileUploader: UploadManager,
    private val attachmentDaoWrapper: AttachmentDaoWrapper,
    private val app: Context,
    private val mimeTypeGuesser: MimeTypes
) {

    /**
     * Every enqueue, observe and cancel call here goes through this instance, so the unique-work
     * names (attachment ids) are shared by all callers.
     */
    val workManager = WorkManager.getInstance(app)

    fun observeAttachmentState(attachment: Attachment): LiveData<TransientState> {
        // Attachment.EMPTY also stands in for a missing row in observeWorkStatus, so it gets a
        // fixed Idle with no sources.
        if (attachment == Attachment.EMPTY) return MutableLiveData<TransientState>().apply {
            value = Idle
        }

        val exists = !(attachment.localUri.isNullOrBlank() || attachment.webViewLink.isNullOrBlank())

        // On each change to the stored row, switchMap drops the previous progress source and
        // follows the upload progress for the new row's id.
        val progress = observeWorkStatus(attachment).switchMap {
            fileUploader.observeUploadProgress(it.id)
        }.map { Progress(it) }
        // The cache file is checked again on each row change: Idle when the file is present,
        // otherwise Progress(1f).
        val icon = observeWorkStatus(attachment).switchMap {
            MutableLiveData<TransientState>(
                if (File(buildCachePath(it)).exists()) Idle else Progress(1f)
            )
        }

        return MediatorLiveData<TransientState>().apply {
            addSource(progress) {
                // A progress tick does not override a current Failed or Idle. It only replaces a
                // Progress or an unset value.
                value = when (value) {
                    is Failed -> Failed
                    is Idle -> Idle
                    else -> progress.value
                }
            }

            addSource(workManager.getWorkInfosForUniqueWorkLiveData(attachment.id)) { workInfos ->
                value = when (workInfos.firstOrNull()?.state) {
                    WorkInfo.State.ENQUEUED -> Idle
                    WorkInfo.State.RUNNING -> Progress(0f)
                    WorkInfo.State.FAILED -> Failed
                    WorkInfo.State.BLOCKED -> Idle
                    else -> Idle
                }
            }

            // The file check is applied as it comes, so whichever source fired last sets the
            // value.
            addSource(icon) {
                value = it
            }
        }
    }

    fun enqueueUpload(media: Attachment): LiveData<TransientState> {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // These are the keys of the worker's input Data. Nullable fields such as storage?.name go
        // in as null.
        val data = mapOf(
            Pair("key_id", media.id),
            Pair("key_file_id", media.fileId),
            Pair("key_file_server_id", media.serverId),
            Pair("key_file_name", media.name),
            Pair("key_file_download_url", media.downloadUrl),
            Pair("key_file_mime_type", media.originalMimeType),
            Pair("key_file_storage", media.storage?.name)
        )

        val uploadImage = OneTimeWorkRequestBuilder<FileTransferWorker>()
            .setInputData(workDataOf(*data.toList().toTypedArray()))
            .setConstraints(constraints)
            .addTag(media.id)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()

        // KEEP leaves any existing unfinished work with this id in place and drops the new
        // request.
        workManager.enqueueUniqueWork(media.id, ExistingWorkPolicy.KEEP, uploadImage)

        // This observes the unique work for the id, so it follows whichever request KEEP kept.
        return workManager.getWorkInfosForUniqueWorkLiveData(media.id)
            .map {
                // Unlike observeAttachmentState, BLOCKED maps to Progress(0) here rather than
                // Idle.
                when (it?.firstOrNull()?.state) {
                    WorkInfo.State.ENQUEUED -> Idle
                    WorkInfo.State.RUNNING,
                    WorkInfo.State.BLOCKED -> Progress(0.0f)
                    WorkInfo.State.FAILED -> Failed
                    else -> Idle
                }
            }
    }

    /**
     * The attachment view's transfer state: a running transfer as its percent (ErrorState's code), a failed one as
     * FailedState, else ConnectedState once the file is in the cache and TransientState.INSTANCE_A (download) while it is
     * not; a state only when it changes (the audio view loads its file again on each).
     */
    fun transferStatus(attachment: Attachment): LiveData<TransientState> = observeAttachmentState(attachment).map {
        // For example, Progress(0.37f) becomes ErrorState(37).
        when (it) {
            is Progress -> ErrorState((it.progress * 100).toInt())
            is Failed -> FailedState.INSTANCE
            else -> if (File(buildCachePath(attachment)).exists()) ConnectedState.INSTANCE else INSTANCE_A
        }
    }.distinctUntilChanged()

    /** The transfers by attachment id (the unique work of each). */
    val transfers = Transfers()

    /** The same transfers, as the web login empties their queue when another user signs in. */
    val transferQueue: Transfers get() = transfers

    inner class Transfers {
        /**
         * The name is the same one enqueueUpload gives the unique work.
         */
        fun cancel(attachmentId: String) {
            workManager.cancelUniqueWork(attachmentId)
        }

        /** Cancels every file transfer: each transfer request carries its worker's class name as a tag. */
        fun cancelAll() {
            workManager.cancelAllWorkByTag(FileTransferWorker::class.java.name)
        }
    }

    /** Downloads the attachment into the cache through the transfer worker. */
    fun download(attachment: Attachment): LiveData<TransientState> = enqueueUpload(attachment)

    fun buildCachePath(attachment: Attachment): String {
        var media = attachment.serverId
        // For example, name "report.pdf" with serverId "42" gives "report-42.pdf". A name with no
        // '.' gives "-42.", since both substring calls fall back to empty.
        attachment.name?.let {  name ->
            media = "${name.substringBeforeLast(".", "")}-${attachment.serverId}.${name.substringAfterLast(".", "")}"
        }

        // Only the last 30 characters are kept, so a 40-character name loses its first 10 and the
        // "-serverId.ext" end stays.
        if (media != null && media.length > 30) {
            media = media.substring(startIndex = media.length - 30, endIndex = media.length)
        }

        val path = StringBuilder("${app.cacheDir.path}${File.separator}attachments")
        val extension = media?.substringAfterLast('.', "") ?: "bin"

        // A "bin" extension gets the extension guessed from originalMimeType appended, e.g.
        // "x-42.bin" becomes "x-42.bin.<guessed>".
        when (extension == "bin") {
            true -> path.append("${File.separator}${media}.${mimeTypeGuesser.getExtensionForMimeType(attachment.originalMimeType)}")
            false -> path.append("${File.separator}$media")
        }
        return path.toString()
    }

    /**
     * The Rx stream of rows for this id becomes LiveData that keeps only the latest row under
     * backpressure. An empty result becomes Attachment.EMPTY.
     */
    private fun observeWorkStatus(media: Attachment): LiveData<Attachment> {
        val attachmentFlowable = attachmentDaoWrapper.observeById(media.id)
            .map { it.firstOrNull() ?: Attachment.EMPTY }
            .toFlowable(BackpressureStrategy.LATEST)

        return attachmentFlowable.toLiveData()
    }
}
