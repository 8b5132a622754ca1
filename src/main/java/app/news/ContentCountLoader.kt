package app.news

import database.Coroutines
import app.persistence.CommentCountUpdate
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * Fetches the comment count for one content item and stores it; any failure goes to the view
 * model's error handler instead of propagating.
 */
class ContentCountLoader(
    private val repository: NewsDetailViewModel,
    private val targetType: TargetTypeEnum,
    private val ownerId: String,
    private val contentId: String,
) {
    suspend fun load() {
        try {
            val response = repository.commentsInteractor.fetchComments(
                targetType = targetType,
                targetId = ownerId,
                ids = listOf(contentId)
            )
            val map = response.data
            if (map != null) {
                for (entry in map.entries) {
                    // The response may hold entries for other ids; only the entry matching
                    // contentId is written, so an unmatched or null map writes nothing.
                    if (entry.key != contentId) {
                        continue
                    }
                    Coroutines.performBlocking(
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
        } catch (e: Exception) {
            repository.viewModelErrorHandler.handle(e)
        }
    }
}
