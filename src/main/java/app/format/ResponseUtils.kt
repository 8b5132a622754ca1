package app.format

import app.model2.Contact

/** Texts of server models as the screens show them. */
object ResponseUtils {
    /** The name a contact is shown under. */
    fun getDisplayName(contact: Contact): String = contact.displayName
}
