/*
 * Acts as a Glide listener for an attachment preview image, turning load results into
 * ImageViewHolder preview states. A successful load marks SUCCESS. A failure whose root causes
 * include an HTTP 404 does not mark FAILED. Instead, a coroutine on the presenter's scope applies
 * the stored status and then each status from statusChannel until the channel closes or the job is
 * cancelled. Any other failure marks FAILED. Both callbacks return false, so Glide still hands the
 * result to the target.
 */
package app.chat2

import android.graphics.drawable.Drawable
import app.chat.ui.ImageViewHolder
import app.chat.ui.PreviewState
import app.model2.Attachment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewLoadListener(private val presenter: AttachmentPreviewPresenter,
                          private val attachment: Attachment): RequestListener<Drawable> {
    companion object {
        fun PreviewLoadListener.applyStatus(status: PreviewStatus) { when (status) {
            PreviewStatus.FAILED -> (presenter.view as ImageViewHolder).previewStatus = PreviewState.FAILED
            PreviewStatus.CANNOT_PROCESS -> (presenter.view as ImageViewHolder).previewStatus = PreviewState.FAILED
            // SUCCESS sets PROCESSING rather than SUCCESS and posts a new PreviewRunnable for the
            // same attachment.
            PreviewStatus.SUCCESS -> { (presenter.view as ImageViewHolder).previewStatus = PreviewState.PROCESSING
                presenter.view.post(PreviewRunnable(presenter, attachment))
            }
            PreviewStatus.PROCESSING -> (presenter.view as ImageViewHolder).previewStatus = PreviewState.PROCESSING
        } }
    }
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        (presenter.view as ImageViewHolder).previewStatus = PreviewState.SUCCESS
        return false
    }
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val presenter = presenter
        if (e != null) {
            val throwables = e.rootCauses
            val throwable = throwables.firstOrNull { it is HttpException }
            if (throwable != null && (throwable as HttpException).statusCode == 404) {
                presenter.launch(Dispatchers.Main) {
                    try {
                        presenter.previewManager.getPreviewStatus(presenter.channelId, attachment.serverId)?.let { applyStatus(it) }
                        // Suspends until PreviewObserver sends a status, and ends when it closes
                        // the channel after SUCCESS or FAILED.
                        for (status in presenter.statusChannel) {
                            applyStatus(status)
                        }
                    } catch(e: CancellationException) {
                        // Rethrown so that cancelling the job on rebind or destroy is not reported
                        // to errorHandler.
                        throw e
                    } catch(e: Exception) {
                        presenter.errorHandler.handleError(e)
                    }
                }
                // Returns early so the holder is not set to FAILED while statuses are pending.
                return false
            }
        }
        (presenter.view as ImageViewHolder).previewStatus = PreviewState.FAILED
        return false
    }
}
