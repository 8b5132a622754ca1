/*
 * Re-applies the current hint, text and formatting to an existing EditTextWithCommitContent. It
 * adds no listeners, so repeated calls don't stack watchers.
 */
package app.kudos

import com.quaranix.messenger.android.views.EditTextWithCommitContent
import app.autocomplete.ContactAutoCompleter as FormattingOptions
import app.kudos.TimelineCreateViewModel as KudosViewModel
import app.kudos.CreatePollOrKudosUiModel as KudosLabels

class KudosEditTextUpdater(
    private val isV2EnabledOldFlow: Boolean,
    private val labels: KudosLabels,
    private val text: String,
    private val formattingEnabled: Boolean,
    private val formattingOptions: FormattingOptions,
) : (EditTextWithCommitContent) -> Unit {
    override fun invoke(editText: EditTextWithCommitContent) {
        editText.setHint(if (isV2EnabledOldFlow) labels.pollTextHint else labels.titleKudos)
        val currentText = editText.text.toString()
        // Only replace the text when it differs, so the cursor is not reset while typing.
        if (currentText != text) {
            editText.setText(text)
            // Puts the cursor after the new text; for example, the text "Thanks" leaves it at
            // index 6.
            editText.setSelection(text.length)
        }
        // The field is re-enabled on every call.
        editText.isEnabled = true
        // While formattingEnabled is true, attach runs on every call.
        if (formattingEnabled) {
            formattingOptions.attach(editText)
        }
    }
}
