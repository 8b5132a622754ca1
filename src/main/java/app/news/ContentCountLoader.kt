/*
 * Fetches comments for one content item under an owner and target type, then writes that item's
 * total comment count into the news database. Other failures go to the view model's error handler,
 * while cancellation is rethrown so the coroutine still stops.
 */
package app.news

import androidx.room.util.performBlocking
import app.persistence.CommentCountUpdate
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CancellationException

class ContentCountLoader(
    private val repository: NewsDetailViewModel,
    private val targetType: TargetTypeEnum,
    private val ownerId: String,
    private val contentId: String,
) {
    suspend fun load() {
        try {
            val response = repository.commentsInteractor.loadComments(
                targetType = targetType,
                targetId = ownerId,
                filter = listOf(contentId)
            )
            // A null body leaves the stored count unchanged and is not reported as an error.
            val map = response.body()
            if (map != null) {
                for (entry in map.entries) {
                    // The body maps content ids to results. Entries for any other id are skipped,
                    // so only the requested content's count is written.
                    if (entry.key != contentId) {
                        continue
                    }
                    performBlocking(
                        repository.newsDao.db,
                        false,
                        true,
                        CommentCountUpdate(
                            commentCount = entry.value.totalElements,
                            id = contentId,
                            mode = 1
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            repository.viewModelErrorHandler.handle(e)
        }
    }
}
