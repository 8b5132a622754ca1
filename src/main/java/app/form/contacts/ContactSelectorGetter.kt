package app.form.contacts

import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity

class ContactSelectorGetter(
    private val activity: ContactSelectorActivity,
    private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 maps to the view-model factory, 1 to the store; every other value, including negatives, to the creation extras.
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
