package app.kudos

import android.widget.TextView
import androidx.compose.runtime.MutableState

/**
 * Runs once the text view has laid out its text (KudosActionHandler kind 1 posts it): [state] tells whether the
 * text is cut at its last shown line, so the screen can offer to show all of it.
 */
class TextLayoutCheck(
    private val textView: TextView,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val layout = textView.layout ?: return
        val lines = layout.lineCount
        (state as MutableState<Boolean>).value = lines > 0 && layout.getEllipsisCount(lines - 1) > 0
    }
}
