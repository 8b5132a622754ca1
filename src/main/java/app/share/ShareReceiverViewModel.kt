/*
 * Holds the state of an incoming share: the shared text, the shared URIs and the uploads started
 * from them. uploadSharedFiles turns each URI into an upload registered in pendingUploads under a
 * fresh id and starts it in this scope, returning Deferreds for the caller to await. cancelUploads
 * undoes whatever is still registered. Coroutines run on dbDispatcher under job, which onCleared
 * cancels and replaces. The LiveData getters expose loading and error under the names the screens
 * read.
 */
package app.share

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.os.Looper
import app.messaging.AttachmentDaoWrapper
import com.quaranix.messenger.android.R
import app.model2.FileUpload as Upload
import app.sync.UploadManager as FileUploader
import app.lifecycle2.UuidGenerator as Uniqizer
import app.util.UriHelper
import app.util.fileName
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShareReceiverViewModel(
    val attachmentDaoWrapper: AttachmentDaoWrapper,
    val dbDispatcher: CoroutineContext,
    val fileUploader: FileUploader,
    val uniqizer: Uniqizer,
    val uriHelper: UriHelper,
    val contentResolver: ContentResolver
) : ViewModel(), CoroutineScope {
    var sharedText: String? = null
    /**
     * A SupervisorJob keeps one failing upload from cancelling the others, and the failure stays
     * in that upload's Deferred.
     */
    var job: CompletableJob = SupervisorJob()
    val pendingUploads = LinkedHashMap<String, Upload>()
    val uris = MutableLiveData<List<URI>>().apply { setValue(emptyList()) }
    val loading = MutableLiveData<Boolean>().apply { setValue(false) }
    val error = MutableLiveData<Throwable?>().apply { setValue(null) }

    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    /** [loading] under the name the share screen reads: true while the shared files upload. */
    val isUploading: LiveData<Boolean> get() = loading

    /** [error] under the name the share list reads: the failure of the last share, null while none failed. */
    val shareStatus: LiveData<Throwable?> get() = error

    /** The message that the share screen shows when an upload failed ([error] set). */
    val uploadError: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Only non-null errors map to the message, so resetting error to null leaves the last
        // message in place.
        addSource(error) { if (it != null) value = R.string.share_receiver_upload_failed }
    }

    // Registers an upload for every shared URI, starts it and clears the shared URIs
    fun uploadSharedFiles(): List<Deferred<Any?>> {
        val uploads = ArrayList<Deferred<Any?>>()
        uris.getValue()?.let { sharedUris ->
            for (uri in sharedUris) {
                val id = uniqizer.next()
                val upload = Upload(
                    id = id,
                    localUri = uri.toString(),
                    filename = uri.fileName(),
                    created = System.currentTimeMillis(),
                    contentType = contentResolver.getType(uriHelper.toAndroidUri(uri))
                )
                pendingUploads[id] = upload
                uploads.add(async { fileUploader.upload(upload) })
            }
        }
        // LiveData's setValue is only allowed on the main thread, so other threads post the empty
        // list instead.
        if (Looper.myLooper() == Looper.getMainLooper()) uris.setValue(emptyList()) else uris.postValue(emptyList())
        return uploads
    }

    fun cancelUploads() {
        // This runs on dbDispatcher, and the map is cleared only after every registered upload has
        // been cancelled and its record deleted.
        launch {
            for (upload in pendingUploads.values) {
                fileUploader.cancel(upload)
                attachmentDaoWrapper.deleteUpload(upload)
            }
            pendingUploads.clear()
        }
    }

    override fun onCleared() {
        job.cancel()
        // A fresh job keeps this scope usable, since coroutineContext reads job on each access.
        job = SupervisorJob()
    }
}
