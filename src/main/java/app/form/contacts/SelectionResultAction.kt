package app.form.contacts

import android.content.Intent
import android.database.SQLException
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity
import fg.g_2
import db.flow.h_2

class SelectionResultAction(
    private val checked: Boolean,
    private val kind: Int,
    private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 returns the current selection map, the field key and the required flag to
                // the caller, then closes the screen.
                val result = (target as ContactSelectorActivity)
                val contactData = Intent()
                contactData.putExtra("contact_map", FormAppViewModel.ContactSelectionStateMap(result.viewModel.value.items.value))
                contactData.putExtra("selected_key_id", result.currentKey)
                contactData.putExtra("is_required_field", checked)
                // -1 is Activity.RESULT_OK.
                result.setResult(-1, contactData)
                result.finish()
            }

            else -> {
                // Other kinds build a diagnostic naming the wanted connection type (reader when
                // checked is true), followed by dumps of both pools.
                val message = StringBuilder().append("Timed out attempting to acquire a ").append(if (checked) "reader" else "writer").append(" connection.").apply {
                    append("\n\nWriter pool:\n")
                    (target as h_2).i.d(this)
                    append("Reader pool:")
                    append('\n')
                    target.e.d(this)
                }.toString()
                // A SQLException from reporting is only printed, so the action never propagates
                // it.
                try {
                    g_2.t(5, message)
                }
                catch (e: SQLException) {
                    e.printStackTrace()
                }
            }

        }

    }
}
