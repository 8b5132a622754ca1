package listeners

import android.view.View
import app.chat.ui.ViewUtils
import app.databinding.ActivityCreateTimelineItemBinding

/**
 * Clicks on the post composer's views; kind 1 (the only one created, on the divider under the text)
 * moves the cursor to the end of the post's text and shows the keyboard.
 */
class ClickHandler(
    private val binding: ActivityCreateTimelineItemBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val text = binding.inputField
        text.requestFocus()
        text.setSelection(text.text?.length ?: 0)
        ViewUtils.showKeyboard(text)
    }
}
