package app.lifecycle2

import android.content.Context
import app.chat.AppPreferences
import app.model2.Contact

class ContactMatcher(@JvmField val context: Context, @JvmField val storage: AppPreferences) {

    fun containsCurrentUser(contacts: List<Contact>): Boolean {
        storage.run {
            // A blank stored userId never matches, so an empty or whitespace contactId is not
            // taken as the current user.
            if (userId.isNotBlank()) {
                val contactIds = contacts.map { it.id }
                return contactIds.contains(userId)
            }
            return false
        }
    }

    fun isCurrentUser(id: String?): Boolean {
        storage.run {
            // Returns false for a null id or a blank stored userId.
            return id != null && userId.isNotBlank() && id == userId
        }
    }

}
