/*
 * Builds layout helpers for the contact picker on demand. Kind 0 gives a
 * SmootherScrollingLinearLayoutManager and any other kind a ContactListHelper over the contacts
 * adapter; both call requireContext, which throws if the fragment is detached.
 */
package app.contacts.picker

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import contactlist.ContactListHelper

class LayoutManagerFactory(val owner: ContactPickerFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> SmootherScrollingLinearLayoutManager(owner.requireContext(), 0, 30)
            else -> ContactListHelper(owner.requireContext(), owner.contactsAdapter)
        }
    }
}
