package pickers

import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity

/**
 * An R8-merged action of the form screens; [kind] 22 is the contact selector's close: [target], the
 * selector, goes back to the form without handing back a selection.
 */
class DatePickerCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as ContactSelectorActivity).finish()
    }
}
