package app.chat.ui

import android.view.View
import android.widget.TextView
import app.callbacks.TextCallback

/**
 * Makes the text's links and the given mentions report to [handler]; a tap beside them goes to
 * [fallbackView] (the row), as [ViewUtils.linkifyMentions] does.
 */
fun TextView.linkifyMentions(mentions: List<*>?, handler: TextCallback?, fallbackView: View?) =
    ViewUtils.linkifyMentions(this, mentions, handler, fallbackView)
