package app.images

import H5.a_2
import Z5.f_2
import ui.target.c_2
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

/**
 * Listener for bitmap loads that does nothing on success.
 */
class SilentImageListener : f_2<Bitmap> {
    override fun b(resource: Bitmap, model: Any, target: c_2, dataSource: a_2) {
    }

    /**
     * Returning true on failure marks the error as handled, so the target is not given the error
     * drawable.
     */
    override fun g(e: GlideException?, target: c_2): Boolean = true
}
