package app.model2

import ui.list.ListItem

/** A row of the contact lists: one contact, identified by its id. */
open class ContactListItem(open val contact: Contact?) : ListItem() {
    override val stableId: Any?
        get() = contact?.id

    open val name: String
        get() = contact?.displayName ?: ""
}
