package app.preview

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import app.deeplink.PreviewViewModel
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.quaranix.messenger.android.io.model.receive.PreviewStatus

/**
 * Follows the preview statuses of [viewModel] for one file whose image failed to load: once the
 * preview is made the failed request runs again, and when none can be made [fallbackRequest] is
 * shown instead. [kind] tells which image listener registered it.
 */
class PreviewStatusHandler(
    private val fileId: String?,
    private val target: Target<Drawable>,
    private val viewModel: PreviewViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val fallbackRequest: RequestBuilder<Drawable>?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val status = (value as Map<*, *>?)?.get(fileId) as PreviewStatus? ?: return
        when (status) {
            PreviewStatus.SUCCESS -> target.request?.let { request ->
                request.clear()
                request.begin()
            }
            PreviewStatus.FAILED, PreviewStatus.CANNOT_PROCESS -> fallbackRequest?.into(target)
            PreviewStatus.PROCESSING -> Unit
        }
    }
}
