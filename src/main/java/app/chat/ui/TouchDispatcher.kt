package app.chat.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.teaser.TeaserSlideViewHolder
import app.databinding.ActivityCreateTimelineItemBinding

/**
 * Touch listener whose behaviour is selected by [kind]; [target] is what it was created for.
 * Kind 1: a finger on a teaser slide stops the carousel's auto-scroll. Kind 3: the post composer's
 * scroll area puts the focus in the post's text field when a touch ends, with the keyboard up.
 * The touch is not consumed, so the slide's click still runs and the area still scrolls.
 */
class TouchDispatcher(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                (target as TeaserSlideViewHolder).scrollingAllowedHandler()
            }
            3 -> if (event.action == MotionEvent.ACTION_UP) {
                val binding = target as ActivityCreateTimelineItemBinding
                binding.inputField.requestFocus()
                ViewUtils.showKeyboard(binding.inputField)
            }
            else -> throw IllegalArgumentException("TouchDispatcher kind $kind")
        }
        return false
    }
}
