package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import h1.c_2
import h1.f_2
import h1.g_2

/**
 * Span that switches the text paint between fill and stroke drawing, taking stroke settings from
 * the given style.
 */
class PaintStyleSpan(val style: c_2) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        when {
            paint == null -> return
            style == f_2.b -> paint.style = Paint.Style.FILL
            style is g_2 -> {
                val strokeStyle = style
                with(paint) {
                    style = Paint.Style.STROKE
                    strokeWidth = strokeStyle.b
                    strokeMiter = strokeStyle.c
                    // Join and cap codes 0, 1 and 2 map in order to the Paint enums; any other
                    // code falls back to MITER or BUTT.
                    strokeJoin = when (strokeStyle.e) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    strokeCap = when (strokeStyle.d) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Any path effect left on the shared paint by an earlier span is cleared so
                    // the stroke draws solid.
                    pathEffect = null
                }
            }
        }
    }
}
