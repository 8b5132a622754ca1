/*
 * Styles a span with one of two fonts chosen by variant at construction, and applies that font's
 * wrapper to the paint for both drawing and measuring.
 */
package app.font

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import app.style.AboutScreenBindingBase
import app.res.TypefaceHelper
import com.quaranix.messenger.android.R

class TextSpanView(context: Context, val variant: Int) : MetricAffectingSpan() {
    /**
     * Variant 1 picks brat, and every other value, including 0, picks glacial. The !! makes
     * construction throw if the load returns null.
     */
    val typeface: AboutScreenBindingBase = when (variant) {
        1 -> AboutScreenBindingBase(TypefaceHelper.load(context, R.font.brat)!!)
        else -> AboutScreenBindingBase(TypefaceHelper.load(context, R.font.glacial)!!)
    }

    override fun updateDrawState(paint: TextPaint) {
        // Both branches apply the same typeface, so variant only matters through the font chosen
        // above.
        when (variant) {
            0 -> typeface.applyTo(paint)
            else -> typeface.applyTo(paint)
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (variant) {
            0 -> typeface.applyTo(paint)
            else -> typeface.applyTo(paint)
        }
    }
}
