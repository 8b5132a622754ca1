package app.callbacks

import android.widget.TextView
import app.chat.ui.ViewUtils

/**
 * Receives the target of a link tapped in a text view (a URL, or a mention's id).
 * Screens and view holders that show linked text implement it; ViewUtils wires it to the spans.
 */
fun interface TextCallback {
    fun onText(url: String)

    /** Makes the links and the given mentions of the text view report to this callback. */
    fun attach(textView: TextView, mentions: List<*>?) {
        ViewUtils.linkifyMentions(textView, mentions, this, null)
    }
}
