package app.form.contacts

import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity

class ContactSelectorGetter(
    private val activity: ContactSelectorActivity,
    private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 maps to F, 1 to l; every other value, including negatives, maps to G.
            0 -> activity.F()
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
