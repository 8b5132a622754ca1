/*
 * Reads the motion interpolator and three durations from the view's theme once, at construction.
 * When the theme has no value, it falls back to an ease-out path curve and to 300, 150 and 100 ms.
 * Subclasses read these fixed values.
 */
package animation

import activity.compat.BackEventData
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.PathInterpolator
import com.google.android.material.motion.MotionUtils

abstract class ViewAnimationConfig(val view: View) {
    val slowDuration: Int
    val mediumDuration: Int
    val fastDuration: Int
    val interpolator: TimeInterpolator

    /**
     * Starts null and nothing here sets it.
     */
    var listener: BackEventData? = null

    init {
        val context = view.context

        interpolator = MotionUtils.resolveThemeInterpolator(context, 2130969478,
            PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f))

        slowDuration = MotionUtils.resolveThemeDuration(context, 2130969461, 300)
        mediumDuration = MotionUtils.resolveThemeDuration(context, 2130969466, 150)
        fastDuration = MotionUtils.resolveThemeDuration(context, 2130969465, 100)
    }
}
