package app.chat.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.quaranix.messenger.android.databinding.ActivityCreateTimelineItemBinding

/**
 * Touches on a screen's scroll area; kind 3 (the post composer, the only one created) puts the focus
 * in the post's text field when a touch ends, with the keyboard up. The touch is not consumed, so the
 * area still scrolls.
 */
class TouchDispatcher(
    private val binding: ActivityCreateTimelineItemBinding,
    private val kind: Int,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            binding.inputField.requestFocus()
            ViewUtils.showKeyboard(binding.inputField)
        }
        return false
    }
}
