package app.chat.ui

import android.graphics.drawable.GradientDrawable

/** A message bubble's background: a filled rounded rectangle with its own radius on each corner. */
class BubbleDrawable(
    color: Int,
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomRightRadius: Float,
    val bottomLeftRadius: Float,
) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius,
        )
    }
}

/** The bubble background under the name that the image rows read its corner radii from. */
typealias RoundedGradientDrawable = BubbleDrawable
