package app.chat.ui

import android.view.View

/** Fades this view out over [duration] ms and then takes it out of the layout (the more menu hides the chat button so). */
fun View.animateVisibility(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}
