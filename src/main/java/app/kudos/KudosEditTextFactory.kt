/*
 * Builds a new EditTextWithCommitContent for the kudos message on each call and wires it to the
 * view model. The field gets three to five lines, no background drawable, and fixed text, link,
 * hint and text colours from resources. Its hint follows isV2EnabledOldFlow. Committed content and
 * text changes reach viewModel through listeners that are set only here, while
 * KudosEditTextUpdater later re-applies the hint, text and formatting to the same view.
 */
package app.kudos

import android.content.Context
import android.os.Build
import com.quaranix.messenger.android.views.EditTextWithCommitContent
import compat.Api34Calls
import app.autocomplete.ContactAutoCompleter as FormattingOptions
import app.kudos.TimelineCreateViewModel as KudosViewModel
import app.kudos.CreatePollOrKudosUiModel as KudosLabels
import app.activity.injection.TextChangeWatcher
import app.chat.ui.ContentCommitListener

class KudosEditTextFactory(
    private val isV2EnabledOldFlow: Boolean,
    private val labels: KudosLabels,
    private val text: String,
    private val formattingEnabled: Boolean,
    private val formattingOptions: FormattingOptions,
    private val viewModel: KudosViewModel,
) : (Context) -> EditTextWithCommitContent {
    override fun invoke(context: Context): EditTextWithCommitContent {
        val content = EditTextWithCommitContent(context, null, 0)
        content.setTextAppearance(2132017825)
        // The width is set from the view's own maxWidth.
        content.setWidth(content.maxWidth)
        content.minLines = 3
        content.maxLines = 5
        content.background = null
        content.setTextSize(2, 17.0f)
        // Api34Calls is reached only on API level 34 or newer.
        if (Build.VERSION.SDK_INT >= 34) {
            Api34Calls.applyTo(content)
        }
        content.textAlignment = 5
        content.gravity = 8388659
        content.setHint(if (isV2EnabledOldFlow) labels.pollTextHint else labels.titleKudos)
        content.setText(text)
        content.setLinkTextColor(context.getColor(2131099675))
        content.setTextColor(context.getColor(2131099700))
        content.setHintTextColor(context.getColor(2131099819))
        // Each committed item is cast to a Uri and passed to addFiles as a one-element list.
        content.commitContentListener = ContentCommitListener { viewModel.addFiles(listOf(it as android.net.Uri)) }
        content.addTextChangedListener(TextChangeWatcher(4, viewModel, content))
        // formattingOptions is attached only when formattingEnabled is true; otherwise the field
        // stays plain.
        if (formattingEnabled) {
            formattingOptions.attach(content)
        }
        return content
    }
}
