package utils

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils

object NullChecks {

    /** A circular reveal (or hide) of [view] around ([centerX], [centerY]). */
    @JvmStatic
    fun createRevealAnimator(view: View, centerX: Int, centerY: Int, startRadius: Float, endRadius: Float): Animator =
        ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius)
}
