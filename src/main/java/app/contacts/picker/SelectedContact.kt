package app.contacts.picker

import app.model2.Contact
import ui.list.ListItem

/**
 * An item for the [SelectedContactsAdapter] in [ContactPickerFragment]
 */
data class SelectedContact(val contact: Contact) : ListItem() {

    /**
     * Keyed by contact id so the diff keeps one row per contact.
     */
    override val stableId: Any
        get() = contact.contactId
}
