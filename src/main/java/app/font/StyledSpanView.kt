/*
 * Styles a span with the anton font: the font is loaded once when the span is built, and the same
 * wrapper is applied to the paint for both drawing and measuring.
 */
package app.font

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import app.style.AboutScreenBindingBase
import app.res.TypefaceHelper
import com.quaranix.messenger.android.R

class StyledSpanView(context: Context) : MetricAffectingSpan() {
    /**
     * The !! makes construction throw if the font load returns null.
     */
    val typeface: AboutScreenBindingBase =
        AboutScreenBindingBase(TypefaceHelper.load(context, R.font.anton)!!)

    override fun updateDrawState(paint: TextPaint) {
        typeface.applyTo(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        typeface.applyTo(paint)
    }
}
