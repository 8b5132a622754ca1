package app.messenger.tasks

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import app.contacts.ContactsAdapter
import app.contacts.ContactsSectionDecoration

/**
 * 0 to the contacts adapter, 1 to the layout manager, any other kind to the section decoration
 */
class ChatLayoutFactory(@JvmField val instance: ContactSearchFragment, @JvmField val kind: Int) : () -> Any {
    /**
     * Each kind lazily builds one piece of the contacts list. Kind 2 reads instance.adapter, so
     * the adapter must be created before the decoration.
     */
    override fun invoke(): Any = when(kind) {
        0 -> ContactsAdapter(instance, instance, instance.imageLoader)
        // The 0 is the orientation argument and 30 is passed to the scrolling layout manager as
        // given.
        1 -> SmootherScrollingLinearLayoutManager(instance.requireContext(), 0, 30)
        else ->  ContactsSectionDecoration(instance.requireContext(), instance.adapter)
    }

}
