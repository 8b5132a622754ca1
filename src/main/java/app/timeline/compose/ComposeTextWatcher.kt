/*
 * One text watcher class with two roles picked by kind: kind 0 feeds the text into the view
 * model's debounced link preview fetch, and kind 1 enables the post menu item; each ignores the
 * callback the other uses.
 */
package app.timeline.compose

import android.text.Editable
import app.chat.ui.SimpleTextWatcher
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import java.util.Locale

class ComposeTextWatcher(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int,
) : SimpleTextWatcher() {

    override fun afterTextChanged(text: Editable?) {
        if (kind != 0) {
            return
        }
        // The text is passed as typed to the debounced preview fetch; null text triggers no fetch.
        text?.toString()?.let { query ->
            activity.viewModel.debouncedFetchLinkPreviews(query)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind != 1) {
            return
        }
        val isNotEmpty = if (s != null) !s.isBlank() else false
        // Blank or null text keeps posting disabled, and so does a submit already under way.
        val enabled = isNotEmpty && !activity.isSubmitting
        activity.postMenuItem?.setEnabled(enabled)
    }
}
