/*
 * Acts as a ReplacementSpan whose draw does nothing and whose size comes from the paint's font
 * metrics. getSize copies the paint's metrics, sets width and height to zero, and adjusts the line
 * metrics passed in, so it must run before the getters are used. Until then getHeight throws, and
 * getFontMetrics fails on the uninitialized lateinit field.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.max
import kotlin.math.min

/**
 * Reserves space inside text without drawing anything.
 */
class PlaceholderSpan : ReplacementSpan() {
    private var laidOut = false
    private var width = 0
    private var height = 0
    private lateinit var fontMetrics: Paint.FontMetricsInt

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true

        paint.textSize
        this.fontMetrics = paint.fontMetricsInt

        // Rejects metrics whose descent is not below the ascent; for example ascent -20 with
        // descent 5 passes, while equal values throw.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }
        val emojiWidth = kotlin.math.ceil(0f.toDouble()).toInt()
        width = emojiWidth
        val emojiHeight = kotlin.math.ceil(0f.toDouble()).toInt()
        height = emojiHeight

        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = getFontMetrics().ascent
            fontMetricsInt.descent = getFontMetrics().descent
            fontMetricsInt.leading = getFontMetrics().leading

            // With height 0, this only clamps a positive ascent down to 0. Top and bottom are then
            // widened so they cover the ascent and descent.
            if (fontMetricsInt.ascent > -getHeight()) {
                fontMetricsInt.ascent = -getHeight()
            }

            fontMetricsInt.top = min(getFontMetrics().top, fontMetricsInt.ascent)
            fontMetricsInt.bottom = max(getFontMetrics().bottom, fontMetricsInt.descent)
        }

        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    fun getFontMetrics(): Paint.FontMetricsInt = fontMetrics

    fun getHeight(): Int {
        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }
        return height
    }
}
