package ui

import android.view.View

/** Fades the view out over [duration] ms, then takes it out of the layout (GONE) at full opacity again. */
fun View.fadeOut(duration: Long = 200L) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }
}

/** Shows the view (VISIBLE) and fades it in from transparent over [duration] ms. */
fun View.fadeIn(duration: Long = 200L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration)
}

/** [View.fadeOut] in the call form that the comments' scroll overlay click uses. */
@JvmName("fadeOutView")
fun fadeOut(view: View, duration: Long) = view.fadeOut(duration)
