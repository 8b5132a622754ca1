/*
 * Pairs a contact with its selection flag for binding; both stableId and name come from the
 * contact id.
 */
package app.contacts.picker

import app.model2.Contact
import app.model2.ContactListItem

/**
 * A [ListItem] for [ContactsAdapter] in [contacts.picker]
 */

data class SelectableContactItem(override val contact: Contact, val selected: Boolean) : ContactListItem(contact) {
    override val stableId: Any
        get() = contact.contactId

    override val name: String
        get() = contact.contactId

}
