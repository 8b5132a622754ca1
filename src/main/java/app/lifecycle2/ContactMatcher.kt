package app.lifecycle2

import android.content.Context
import app.chat.AppPreferences
import app.model2.Contact
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ContactMatcher(@JvmField val context: Context, @JvmField val storage: AppPreferences) {

    /** Names of the stored profile fields marked immutable: only their owner sees them. */
    val immutablePrivateFields: Set<String>
        get() {
            val stored = storage.getProfileFields()
            if (stored.isBlank()) return emptySet()
            val sections = Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(SectionResponse.serializer()), stored)
            return sections.flatMap { it.fields }.filter { it.immutable == true }.map { it.name }.toSet()
        }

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

    /** A channel stays open only while the current user is one of its [contacts]. */
    fun isValid(contacts: List<Contact>): Boolean = containsCurrentUser(contacts)

    fun isCurrentUser(id: String?): Boolean {
        storage.run {
            // Returns false for a null id or a blank stored userId.
            return id != null && userId.isNotBlank() && id == userId
        }
    }

}
