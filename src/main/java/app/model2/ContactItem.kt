/*
 * Wraps a Contact as a list row; equality and hash use only the wrapped contact, while the row id
 * comes from name, which subclasses may override.
 */
package app.model2

import ui.list.ListItem

open class ContactItem(open val contact: Contact) : ListItem() {
    open val name: String
        get() = contact.id

    override fun id(): Any {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class, so a subclass instance never equals a plain ContactItem
        // with the same contact.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ContactItem

        if (contact != other.contact) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }
}
