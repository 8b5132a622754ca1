package app.chat.ui

import android.view.ViewGroup
import app.logging.Logger3
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quaranix.messenger.android.views.AttachmentWithPreview

/**
 * Kind 0 of AttachmentAdapter, an R8-merged GIF listener: the comment image's GIF preview, whose
 * creator (MergedMultiClickListener kind 1) no built file holds. It goes back into AttachmentAdapter
 * as a creating site comes in.
 */
class MergedAttachmentAdapter(
  private val container: ViewGroup,
  private val kind: Int
) : RequestListener<GifDrawable> {

  /**
   * Returning false lets Glide still deliver the GIF to its target.
   */
  override fun onResourceReady(
    resource: GifDrawable,
    model: Any,
    target: Target<GifDrawable>,
    dataSource: DataSource,
    isFirstResource: Boolean
  ) = false.also {
    // Kind 0 expects the container to be an AttachmentWithPreview, any other kind an
    // ImageViewHolder. A mismatch fails the cast.
    when (kind) {
      0 -> {
        Logger3.log("onResourceReady")
        val view = container as AttachmentWithPreview
        // The GIF plays three times and then stops.
        resource.setLoopCount(3)
        resource.registerAnimationCallback(GifAnimationCallback(view, 0))
      }
    }
  }


  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<GifDrawable>,
    isFirstResource: Boolean
  ) = false.also {
    when (kind) {
      0 -> Logger3.logError(e)
    }
  }
}
