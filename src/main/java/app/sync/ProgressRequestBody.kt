/*
 * An OkHttp request body that streams a file in 16 KiB chunks and posts the percentage sent so far
 * to the progress LiveData, which starts at 0. stop lets another thread end the transfer between
 * chunks.
 */
package app.sync

import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.io.network.UploadCancelledException
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean

// Streams the file and publishes the upload progress in percent
class ProgressRequestBody(
    private val mediaType: okhttp3.MediaType,
    private val file: File,

) : okhttp3.RequestBody() {

    val progress: MutableLiveData<Float> = MutableLiveData()
    val cancelled = AtomicBoolean(false)

    init {
        progress.postValue(INITIAL_PROGRESS.toFloat())
    }

    /** Cancels the upload: the next chunk to be written throws [UploadCancelledException]. */
    fun stop() {
        cancelled.set(true)
    }

    override fun contentType(): okhttp3.MediaType = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: okio.BufferedSink) {
        val size = file.length()
        val buffer = ByteArray(16 * 1024)

        FileInputStream(file).use { input ->
            var total = 0L
            var read = input.read(buffer)
            while (read != -1) {

                // The flag is checked before each write, so a chunk that was already read when
                // stop is called is never sent.
                if (cancelled.get()) {
                    throw UploadCancelledException()
                }

                total += read
                sink.write(buffer, 0, read)
                read = input.read(buffer)

                // For example, a 40960-byte file reports 40, 80 and 100 after its three chunks.
                val progress: Float = (total.toFloat() / size * 100f)
                timber.log.Timber.d("Upload progress $progress")
                // postValue allows the network thread to publish, but observers may see only the
                // latest of several quick updates.
                this.progress.postValue(progress)
            }
        }
    }

    companion object {

        private const val INITIAL_PROGRESS = 0
    }
}
