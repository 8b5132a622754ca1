/*
 * Animates a view's layout height and width from start sizes to end sizes. Each frame it writes
 * the interpolated sizes into layoutParams and requests a new layout.
 */
package app.chat.ui

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.abs

class SizeAnimation(
  private val view: ViewGroup,
  private val startHeight: Int,
  endHeight: Int,
  private val startWidth: Int,
  endWidth: Int
) : Animation() {

  private val heightDelta = endHeight - startHeight
  private val widthDelta = endWidth - startWidth

  override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
    // A start size of 0 leaves that dimension untouched. For example, a start height of 100 and an
    // end of 40 give 100 − 60 × 0.5 = 70 at half time.
    if (startHeight != 0) {
      if (heightDelta > 0) {
        view.layoutParams.height = (startHeight + heightDelta * interpolatedTime).toInt()
      } else {
        view.layoutParams.height = (startHeight - abs(heightDelta) * interpolatedTime).toInt()
      }
    }
    if (startWidth != 0) {
      if (widthDelta > 0) {
        view.layoutParams.width = (startWidth + widthDelta * interpolatedTime).toInt()
      } else {
        view.layoutParams.width = (startWidth - abs(widthDelta) * interpolatedTime).toInt()
      }
    }
    view.requestLayout()
  }
}
