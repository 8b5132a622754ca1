package app.chat.ui

import android.view.ViewGroup
import app.logging.Logger3
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The GIF listener of a chat row's image (any kind but 0): the GIF plays three times, then the row's play button shows.
 */
class AttachmentAdapter(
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
    // The container is the chat row's ImageViewHolder (kind 0, the comment image's, stands in
    // MergedAttachmentAdapter.kt). A mismatch fails the cast.
    when (kind) {
      else -> {
        Logger3.log("onResourceReady")
        val view = container as ImageViewHolder
        // The GIF plays three times and then stops.
        resource.setLoopCount(3)
        resource.registerAnimationCallback(DrawableCallback(view, 2))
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
      else -> Logger3.logError(e)
    }
  }
}
