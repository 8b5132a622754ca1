/*
 * Parses a response into a map keyed by id and copies the total of the entry whose key equals the
 * file's id into its comment count.
 */
package analytics

import retrofit2.Response
import app.network.toMap
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class CommentCountUpdater(private val repository: FileRepository, private val details: FileDetails) {
    suspend operator fun invoke(collector: Response<*>): Map<String, ContentResponse<*>>? {

        return collector.toMap<ContentResponse<*>>()
            ?.onEach {
                if (details.id == it.key) details.commentCount = it.value.totalElements
                // Runs for every entry and writes the file's current count, or 0 while that count
                // is null.
                details.run { repository.memoryDatabase.fileDetailsDao().updateComments(id, commentCount ?: 0) }
            }
    }
}
