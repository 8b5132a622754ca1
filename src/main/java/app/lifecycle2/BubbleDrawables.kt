package app.lifecycle2

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import app.chat.ui.BubbleDrawable

/** Density-independent pixels to pixels (for example 10.toDp() is 20 on a 2x screen). */
fun Int.toDp(): Int = DimensionUtils.dpToPx(this)

/**
 * A message bubble's shape by its side and its place in a run of messages from one sender: a
 * single message is round on every corner; in a run, the corners on the sender's side that face
 * the neighbouring messages are tight.
 */
enum class BubbleStyle(val tightTop: Boolean, val tightBottom: Boolean, val left: Boolean) {
    LEFT_SINGLE(false, false, true),
    LEFT_START(false, true, true),
    LEFT_IN_BETWEEN(true, true, true),
    LEFT_END(true, false, true),
    RIGHT_SINGLE(false, false, false),
    RIGHT_START(false, true, false),
    RIGHT_IN_BETWEEN(true, true, false),
    RIGHT_END(true, false, false),
}

/**
 * The bubble background of [style] in [bgColor]; a [tintColor] replaces it, and [shouldLightColor]
 * blends the colour halfway to white.
 */
fun Context.bubbleDrawable(
    style: BubbleStyle,
    @ColorRes bgColor: Int,
    @ColorRes tintColor: Int? = null,
    shouldLightColor: Boolean = false,
): BubbleDrawable {
    var color = getColor(tintColor ?: bgColor)
    if (shouldLightColor) color = ColorUtils.blendARGB(color, android.graphics.Color.WHITE, 0.5f)
    val round = 16.toDp().toFloat()
    val tight = 4.toDp().toFloat()
    val top = if (style.tightTop) tight else round
    val bottom = if (style.tightBottom) tight else round
    return if (style.left) {
        BubbleDrawable(color, top, round, round, bottom)
    } else {
        BubbleDrawable(color, round, top, bottom, round)
    }
}
