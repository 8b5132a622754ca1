package app.chat.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.teaser.TeaserSlideViewHolder

/**
 * Touch listener whose behaviour is selected by [kind]; [target] is the holder it was created for.
 * Kind 1: a finger on a teaser slide stops the carousel's auto-scroll. The touch is not consumed,
 * so the slide's click still runs.
 */
class TouchDispatcher(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                (target as TeaserSlideViewHolder).scrollingAllowedHandler()
            }
            else -> throw IllegalArgumentException("TouchDispatcher kind $kind")
        }
        return false
    }
}
