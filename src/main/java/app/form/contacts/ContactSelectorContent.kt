/*
 * Builds the contact selector screen. Kind 0 wraps the content in the app theme and re-enters
 * itself with kind 1. Any other kind draws the selected-items screen from the activity's view
 * model, using a remembered callback and a confirm action that returns the selection.
 */
package app.form.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity
import pickers.DatePickerCallback
import app.ui2.AppTheme
import selection.NullChecks

class ContactSelectorContent(
    private val activity: ContactSelectorActivity,
    private val multiSelect: Boolean,
    private val required: Boolean,
    private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AppTheme.provideTheme(false) { ContactSelectorContent(activity, multiSelect, required, 1).invoke() }

            else -> {
                val callback = remember(activity) { DatePickerCallback(activity, 22) }
                // The confirm action is rebuilt only when the activity or the required flag
                // changes.
                val onConfirm = remember(
                    activity, required
                ) { SelectionResultAction(required, 0, activity) }
                NullChecks.showSelectedItems(activity.viewModel.value, callback, activity.currentKey, multiSelect, onConfirm)
            }

        }

    }
}
