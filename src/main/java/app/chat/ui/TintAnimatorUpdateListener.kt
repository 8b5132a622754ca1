/*
 * Each animation frame interpolates hue, saturation and value between two HSV triples by the
 * animator's fraction and applies the result as the image view's tint.
 */
package app.chat.ui

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView

class TintAnimatorUpdateListener(
    private val currentHsv: FloatArray,
    private val startHsv: FloatArray,
    private val endHsv: FloatArray,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * currentHsv is overwritten in place each frame. Hue goes in a straight line, so 0 to 120 at
     * fraction 0.25 gives 30, and 350 to 10 at 0.5 gives 180.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        currentHsv[0] =
            startHsv[0] + ((endHsv[0] - startHsv[0]) * animation.animatedFraction)
        currentHsv[1] =
            startHsv[1] + ((endHsv[1] - startHsv[1]) * animation.animatedFraction)
        currentHsv[2] =
            startHsv[2] + ((endHsv[2] - startHsv[2]) * animation.animatedFraction)

        imageView.imageTintList = ColorStateList.valueOf(
            Color.HSVToColor(currentHsv)
        )
    }
}
