/*
 * Handles a popup's dismissal in one of two ways, chosen by kind. For kind 0 it resets a
 * MentionTextWatcher's query state and removes the QuerySpan marks from its text. Any other kind
 * forwards to the target's dismiss.
 */
package autocomplete

import android.widget.PopupWindow
import app.chat.ui.QuerySpan
import app.popup.Dismissable

class MentionDismissListener(
    val target: Any,
    val kind: Int,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            0 -> {
                val l = target as MentionTextWatcher
                // Clearing the stored query means a later updateQuery call with any other text is
                // not skipped as a repeat.
                l.lastQuery = "null"
                val wasUpdating = l.updating
                // Setting updating makes the watcher's own callbacks return early while the spans
                // are removed. The previous value is then restored.
                l.updating = true
                val text = l.editText.text
                val spans = text.getSpans(0, text.length, QuerySpan::class.java)
                for (span in spans) {
                    text.removeSpan(span)
                }
                l.updating = wasUpdating
                l.host.recyclerView = null
                l.host.observer = null
            }
            else -> (target as Dismissable).dismiss()
        }
    }
}
