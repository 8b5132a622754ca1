package app.images

import H5.a_2
import Z5.f_2
import ui.target.c_2
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.m0_2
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
) : f_2<Drawable> {
    override fun b(resource: Drawable, model: Any, target: c_2, dataSource: a_2) {
    }

    /**
     * On failure with a known file id, this waits for a preview status; without an id, it falls
     * back straight to fallbackRequest.
     */
    override fun g(e: GlideException?, target: c_2): Boolean {
        val currentFileId = fileId
        if (currentFileId != null) {
            val statusesLiveData = viewModel.previewStatuses
            val statuses = statusesLiveData.d() as Map<*, *>?
            // Request the preview only when no status is known for this file yet
            if (statuses == null || !statuses.containsKey(currentFileId)) {
                viewModel.viewModelScope.launch {
                    viewModel.loadPreviewIfNeeded(senderId, currentFileId)
                }
            }
            // The observer is tied to lifecycleOwner, so it stops receiving updates after that
            // owner is destroyed.
            m0_2.e(statusesLiveData).e(
                lifecycleOwner,
                ObserverAdapter(PreviewStatusHandler(fileId, target, viewModel, lifecycleOwner, fallbackRequest, 2)),
            )
            return true
        }

        // With no fallback request the target is left as it is.
        fallbackRequest?.I(target, null, fallbackRequest, d6.f_2.a)
        return true
    }
}
