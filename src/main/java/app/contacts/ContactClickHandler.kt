package app.contacts

import app.model2.Contact

/**
 * Receives a tap on a contact row. The adapters call [onContactClicked]; the contact search
 * handles it as [onContactSelected].
 */
interface ContactClickHandler {
    fun onContactSelected(contact: Contact) {}

    fun onContactClicked(contact: Contact) = onContactSelected(contact)
}
