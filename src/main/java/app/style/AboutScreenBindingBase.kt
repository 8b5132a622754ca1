package app.style

import android.graphics.Typeface
import android.text.TextPaint

/**
 * One typeface that the font spans put on a paint; a bold or italic style that the paint asks for
 * and the typeface lacks is faked, so styled text keeps its weight and slant.
 */
class AboutScreenBindingBase(val typeface: Typeface) {
    fun applyTo(paint: TextPaint) {
        val wanted = paint.typeface?.style ?: Typeface.NORMAL
        val missing = wanted and typeface.style.inv()
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
