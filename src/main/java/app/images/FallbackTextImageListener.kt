package app.images

import H5.a_2
import Z5.f_2
import ui.target.c_2
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.GlideException

/**
 * Toggles between the image and an optional text fallback depending on whether the load succeeds.
 */
class FallbackTextImageListener(
    val imageView: ImageView,
    val fallbackText: TextView?,
    val fallbackLabel: String?,
) : f_2<Drawable> {
    override fun b(resource: Drawable, model: Any, target: c_2, dataSource: a_2) {
        imageView.setVisibility(View.VISIBLE)
        // INVISIBLE rather than GONE keeps the fallback's space reserved, so the layout does not
        // shift.
        fallbackText?.setVisibility(View.INVISIBLE)
    }

    override fun g(e: GlideException?, target: c_2): Boolean {
        imageView.setVisibility(View.INVISIBLE)
        fallbackText?.apply {
            setVisibility(View.VISIBLE)
            setText(fallbackLabel)
        }
        // Handled here, so the target's own error handling is skipped.
        return true
    }
}
