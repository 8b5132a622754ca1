/*
 * Glide listener that swaps an image view against a fallback label: a ready image shows imageView
 * and hides the label, and a failure does the reverse and sets the label to fallbackLabel.
 */
package app.images

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.GlideException

class FallbackTextImageListener(
    val imageView: ImageView,
    val fallbackText: TextView?,
    val fallbackLabel: String?,
) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView.setVisibility(View.VISIBLE)
        fallbackText?.setVisibility(View.INVISIBLE)
        // false lets Glide put the resource into the target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.setVisibility(View.INVISIBLE)
        fallbackText?.apply {
            setVisibility(View.VISIBLE)
            setText(fallbackLabel)
        }
        // true marks the failure handled, so Glide neither calls the target's onLoadFailed nor
        // sets an error drawable.
        return true
    }
}
