package ui.text

import runtime.ComposeHelpers
import cursor.CursorUtil
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import runtime.State
import geometry.Size
import graphics.Brush
import graphics.Color
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import paint.PaintDelegate
import style.TextDecoration

/**
 * Specialisation of [TextPaint] that has some features better suited
 * to be used in text drawing.
 *
 * Changes to this Paint are tracked and it uses this knowledge to avoid
 * unnecessary recreation of shaders.
 */
internal class StyledTextPaint(flags: Int) : TextPaint(flags) {

    /**
     * Lazily created delegate that applies paint attributes to this paint.
     */
    private var paintDelegate: PaintDelegate? = null

    /**
     * Creates the delegate on first use and reuses it afterwards, so paints that never need it
     * never allocate one.
     */
    private fun getPaintDelegate(): PaintDelegate =
        paintDelegate ?: PaintDelegate(this).also { paintDelegate = it }

    private var textDecoration: TextDecoration? = null

    /**
     * Tracked primitives
     */
    private var alpha: Int = 0
    private var drawStyle: DrawStyle? = null
    private var shadow: Shadow? = null
    private var solidColor: Color? = null

    /**
     * The below primitives are tracked for shaders.
     */
    private var brush: Brush? = null
    private var cachedSize: Size? = null
    private var shaderState: State<Shader?>? = null

    /**
     * Changes the underlying [Paint] to have the corresponding alpha value
     */
    fun setTintAlpha(alpha: Int) {
        // Skips the delegate call when the paint already has this alpha; color and brush changes
        // may have reset it since the last request.
        if (alpha == this.alpha && alpha == getAlpha()) return
        getPaintDelegate().setAlpha(alpha)
        this.alpha = alpha
    }

    /**
     * Applies [brush] to the underlying [Paint], using [alpha] for its opacity.
     * A null [brush] clears the tracked brush and the shader.
     */
    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderState = null
                this.brush = null
                cachedSize = null
                shader = null
            }
            is SolidColor -> setSolidColor(CursorUtil.withAlpha(alpha, brush.color))
            is ShaderBrush -> {
                // Short circuit: if the brush and size haven't changed, then don't reallocate
                // the shader afterwards
                val sameBrush = this.brush == brush
                // False when no size is cached yet, so the first shader brush always counts as a
                // change.
                val sameSize = this.cachedSize?.let { Size.equals_impl0(it.packedValue, size) } == true

                // No shader is allocated while the size is unspecified (packed NaN floats)
                if ((!sameBrush || !sameSize) && size != 9205357640488583168L) {
                    this.brush = brush
                    this.cachedSize = Size(size)
                    shaderState = ComposeHelpers.createState(AppInfo(0, size, brush))
                }

                // The shader is reapplied even when the state was not recreated, since a solid
                // color may have cleared it in between.
                val delegate = getPaintDelegate()
                val newShader = shaderState?.value
                delegate.internalShader = newShader
                (delegate.internalPaint as Paint).shader = newShader
                // Forgetting the solid color makes a later setSolidColor with the same value apply
                // again instead of short-circuiting.
                solidColor = null
                applyAlpha(alpha)
            }
            // else: Unknown brush type
        }
    }

    fun setSolidColor(solidColor: Long) {
        // 16L marks an unspecified color
        if (this.solidColor?.value != solidColor.toULong() && solidColor != 16L) {
            this.solidColor = Color(solidColor.toULong())
            color = Brush.toArgb(solidColor)
            shaderState = null
            brush = null
            cachedSize = null
            shader = null
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null style leaves the current style untouched rather than resetting it.
        if (drawStyle == null || this.drawStyle == drawStyle) {
            return
        }
        this.drawStyle = drawStyle
        if (drawStyle == Fill) {
            style = Paint.Style.FILL
        } else if (drawStyle is Stroke) {
            // 1 selects the stroke painting style
            getPaintDelegate().setStrokeStyle(1)
            (getPaintDelegate().internalPaint as Paint).strokeWidth = drawStyle.width
            (getPaintDelegate().internalPaint as Paint).strokeMiter = drawStyle.miter
            // Join and cap go through the delegate, which maps them onto the platform enums.
            getPaintDelegate().setStrokeJoin(drawStyle.join)
            getPaintDelegate().setStrokeCap(drawStyle.cap)
            (getPaintDelegate().internalPaint as Paint).pathEffect = null
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) {
            return
        }

        this.shadow = shadow
        // Shadow.None removes the layer; any other shadow replaces it.
        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            // A zero radius is swapped for the smallest positive float, so a zero-blur shadow is
            // still drawn as a layer.
            setShadowLayer(
                shadow.radius.takeIf { it != 0.0f }
                // Translate a radius of 0 to a radius of the smallest value greater than 0
                ?: Float.MIN_VALUE,
                shadow.offset.x,
                shadow.offset.y,
                Brush.toArgb(shadow.color)
            )
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        // Null leaves both decoration flags as they were.
        if (textDecoration == null || this.textDecoration == textDecoration) {
            return
        }

        this.textDecoration = textDecoration
        // Bit 1 marks underline, bit 2 marks line-through
        isUnderlineText = (textDecoration.mask or 1) == textDecoration.mask
        isStrikeThruText = (textDecoration.mask or 2) == textDecoration.mask
    }
}
