/*
 * Applies a Compose draw style to platform text paint whenever the span is drawn: Fill switches
 * the paint to filled glyphs, and Stroke switches it to outlined glyphs with the stroke's width,
 * miter, join and cap. A null paint or any other style leaves the paint unchanged.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        when {
            paint == null -> return
            style == Fill -> paint.style = Paint.Style.FILL
            style is Stroke -> {
                // Bound here because inside with(paint) the name style resolves to the paint's own
                // property.
                val strokeStyle = style
                with(paint) {
                    style = Paint.Style.STROKE
                    strokeWidth = strokeStyle.width
                    strokeMiter = strokeStyle.miter
                    // Join or cap values outside the three known ones fall back to miter and butt.
                    strokeJoin = when (strokeStyle.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    strokeCap = when (strokeStyle.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Any path effect already on the paint is cleared, and the stroke's own path
                    // effect is not applied.
                    pathEffect = null
                }
            }
        }
    }
}
