package analytics

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse

/**
 * Maps a list of FileDetailsResponse to FileDetails and enriches them
 * with contact display names, then upserts them into the DAO.
 * Returns the result of the DAO call.
 */
class ContactNameMapper(
    private val responses: List<FileDetailsResponse>,
    private val repository: ApiHolder,
    private val contactsById: Map<String, ContactResponse>
) {
    suspend fun mapContacts(): Any? {
        // The contact's display name becomes the author's name; the file keeps the name set by
        // toFileDetails, and a response whose id has no entry in contactsById gets no author name.
        val files = responses.map { response ->
            response.toFileDetails().copy(
                authorName = contactsById[response.id]?.displayName
            )
        }
        return repository.dao.upsertAll(files)
    }
}
