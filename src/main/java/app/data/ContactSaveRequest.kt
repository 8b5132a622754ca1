package app.data

import app.model2.Contact

/** Contacts read during a sync, waiting to be written; an initial sync writes the whole list. */
class ContactSaveRequest(val contacts: List<Contact>, val isInitialSync: Boolean)
