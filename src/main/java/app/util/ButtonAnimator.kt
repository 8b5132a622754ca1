package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes

/** Theme lookups for list rows and buttons. */
object ButtonAnimator {
    /** The drawable that the theme attribute [attr] names (a selectable item background, ...). */
    @JvmStatic
    fun getThemeDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        val attributes = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return attributes.getDrawable(0)
        } finally {
            attributes.recycle()
        }
    }
}
