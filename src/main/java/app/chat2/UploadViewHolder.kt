/*
 * Base for upload rows: subclasses fill their views in bindItem and call bindProgress.
 * bindProgress hides the progress container unless the upload is in progress, and otherwise
 * observes its progress. progressCleanup holds the removal of the last observer, so a reused
 * holder drops it before binding the next upload.
 */
package app.chat2

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ObserverAdapter
import app.model2.FileUpload
import app.sync.UploadManager as FileUploader
import app.chat2.UploadProgressListener
import com.quaranix.messenger.android.io.model.UploadState

abstract class UploadViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner,
    fileUploader: FileUploader
) : RecyclerView.ViewHolder(view) {

    val lifecycleOwner = lifecycleOwner
    val fileUploader = fileUploader

    private var progressCleanup: (() -> Unit)? = null

    abstract fun bindItem(upload: FileUpload)

    fun bind(upload: FileUpload) = bindItem(upload)

    fun bindProgress(
        upload: FileUpload,
        progressBarContainer: ViewGroup,
        progressBar: ProgressBar
    ) {
        progressCleanup?.invoke()
        progressCleanup = null
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; the five listed states hide the bar.
        when (upload.uploadState) {
            UploadState.WAITING,
            UploadState.QUEUED,
            UploadState.COPIED,
            UploadState.UPLOADED,
            UploadState.ERROR ->
                progressBarContainer.setVisibility(8)

            UploadState.UPLOADING -> {
                progressBarContainer.setVisibility(0)
                val liveData = fileUploader.observeUpload(upload.id)
                val observer = ObserverAdapter(UploadProgressListener(progressBar), 0.toByte())
                // observeUpload can return null, in which case nothing is observed and no cleanup
                // is kept.
                liveData?.observe(
                    lifecycleOwner,
                    observer
                )
                if (liveData != null) progressCleanup = { liveData.removeObserver(observer) }
            }
        }
    }
}
