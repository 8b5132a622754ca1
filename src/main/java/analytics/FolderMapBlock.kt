package analytics

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * Stores one loaded page of a folder's files (the folder loader runs it on the IO dispatcher), each
 * with its author's name from [authors] (keyed by file id); gives the stored files.
 */
class FolderMapBlock(
    private val files: List<FileDetailsResponse>,
    private val service: ApiHolder,
    private val authors: Map<String, ContactResponse>
) {
    operator fun invoke(): List<FileDetails> =
        service.dao.upsertAll(files.map { it.toFileDetails().apply { authorName = authors[it.id]?.displayName } })
}
