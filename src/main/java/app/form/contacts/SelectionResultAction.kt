/*
 * Confirm action for the contact selector. For kind 0, it returns the current field map, the field
 * key and the required flag to the caller, then closes the activity. Other kinds do nothing.
 */
package app.form.contacts

import android.content.Intent
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity

/**
 * The contact selector's confirm action (kind 0). The connection-pool timeout report that R8 merged in
 * from Room stands in MergedSelectionResultAction.
 */
class SelectionResultAction(
    private val checked: Boolean,
    private val kind: Int,
    private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // For kind 0, target must be a ContactSelectorActivity, otherwise the cast throws.
                val result = (target as ContactSelectorActivity)
                val contactData = Intent()
                contactData.putExtra("contact_map", FormAppViewModel.ContactSelectionStateMap(result.viewModel.value.items.value))
                contactData.putExtra("selected_key_id", result.currentKey)
                contactData.putExtra("is_required_field", checked)
                // -1 is Activity.RESULT_OK. The result is set before finish so that the caller
                // receives it.
                result.setResult(-1, contactData)
                result.finish()
            }

        }

    }
}
