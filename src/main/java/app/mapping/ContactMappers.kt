package app.mapping

import app.model2.Contact
import app.model2.NewColleague

/** [contact] as a new colleague, joined now and not yet seen by the user. */
fun toNewColleague(contact: Contact): NewColleague = NewColleague(
    contact.contactId,
    System.currentTimeMillis(),
    contact.firstName,
    contact.lastName,
    contact.email,
    contact.color,
    contact.avatar,
    contact.displayName,
    contact.displayNameInitials,
    false
)
