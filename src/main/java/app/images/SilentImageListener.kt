/*
 * Bitmap listener that lets successful loads through (false) and absorbs failures (true), so Glide
 * skips the target's failure callback and shows no error drawable.
 */
package app.images

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

class SilentImageListener : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean = true
}
