/*
 * Asks the FileDetailsDao held by ApiHolder for the Int parent id matching the sender id and given
 * parent id.
 */
package analytics

import app.persistence.FileDetailsDao

class ParentIdLookupLambda(
    private val senderId: String,
    private val fileDetailsDao: ApiHolder,
    private val parentId: String
) {
    suspend operator fun invoke(): Int {
        val messageId: String = senderId
        val collection: FileDetailsDao = fileDetailsDao.fileDetailsDao
        return collection.getParentId(
            messageId, 
            parentId
        )
    }
}
