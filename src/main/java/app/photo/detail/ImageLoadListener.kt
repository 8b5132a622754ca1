/*
 * Glide listener that marks the adapter's image at the stored position as loaded once a resource
 * is ready. Both callbacks return false, so Glide still delivers the result or the error to the
 * target itself.
 */
package app.photo.detail

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener<T : Any>(
    val adapter: PhotoDetailAdapter,
    val position: Int,
    val mode: Int
) : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val index = this.position

        // Both branches set the same flag, so mode does not change the result.
        when (this.mode) {
            0 -> {
                this.adapter.images[index].isLoaded = true
            }
            else -> {
                this.adapter.images[index].isLoaded = true
            }
        }

        return false
    }
}
