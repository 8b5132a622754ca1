/*
 * Glide listener that acts on failed sender-file loads. With a file id, it asks PreviewViewModel
 * for a preview when no status is recorded. It then passes each distinct previewStatuses value to
 * PreviewStatusHandler, along with the same target and fallback. Without a file id, it loads
 * fallbackRequest into the target. Every failure returns true, so Glide never shows its own error
 * drawable here.
 */
package app.images

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.callbacks.ObserverAdapter
import app.deeplink.PreviewViewModel
import app.preview.PreviewStatusHandler
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import kotlinx.coroutines.launch

class RemoteFileImageListener(
    val fileId: String?,
    val viewModel: PreviewViewModel,
    val senderId: String,
    val lifecycleOwner: LifecycleOwner,
    val fallbackRequest: RequestBuilder<Drawable>?,
) : RequestListener<Drawable> {
    /**
     * false lets Glide set the loaded image on the target.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val currentFileId = fileId
        if (currentFileId != null) {
            val statusesLiveData = viewModel.previewStatuses
            // A null value means no statuses have arrived yet, and it is treated like a missing
            // key.
            val statuses = statusesLiveData.value as Map<*, *>?
            // Request the preview only when no status is known for this file yet
            if (statuses == null || !statuses.containsKey(currentFileId)) {
                viewModel.viewModelScope.launch {
                    viewModel.loadPreviewIfNeeded(senderId, currentFileId)
                }
            }
            // Registered on every failure with a file id, whether or not a load was just launched;
            // LiveData drops it when lifecycleOwner is destroyed.
            statusesLiveData.distinctUntilChanged().observe(
                lifecycleOwner,
                ObserverAdapter(PreviewStatusHandler(fileId, target, viewModel, lifecycleOwner, fallbackRequest, 2)),
            )
            return true
        }

        // A null fallbackRequest leaves the target as it is.
        fallbackRequest?.into(target)
        return true
    }
}
