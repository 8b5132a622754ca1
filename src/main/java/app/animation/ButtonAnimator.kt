package app.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import androidx.core.animation.doOnEnd

/** Colour changes of the chat input's send button. */
object ButtonAnimator {

    private const val DURATION_MS = 200L

    /**
     * Fades the background tint of [view] from the colour resource [fromColor] to [toColor], then
     * runs [onEnd] (which sets the button's final state).
     */
    @JvmStatic
    fun animateColor(view: View, fromColor: Int, toColor: Int, onEnd: () -> Any?) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), view.context.getColor(fromColor), view.context.getColor(toColor))
        animator.duration = DURATION_MS
        animator.addUpdateListener { view.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int) }
        animator.doOnEnd { onEnd() }
        animator.start()
    }
}
