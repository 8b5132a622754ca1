/*
 * Sends a like or reaction for a post, choosing between two backends by feature flag. With social
 * reactions enabled, it passes the post's existing reaction to the reactions repository.
 * Otherwise, useFallback chooses between a tracked like and an untracked unlike through the likes
 * repository.
 */
package app.news

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.model2.News

class PostSubmitter(
    private val repository: NewsDetailViewModel,
    private val post: News,
    private val contentId: String,
    private val targetType: TargetTypeEnum,
    private val accountId: String,
    private val commentId: String,
    private val useFallback: Boolean,
) {
    suspend fun submit() {
        val likeRepository = repository.likesRepository
        if (repository.featureManager.isSocialReactionsEnabled()) {
            // This is null when the post has no like count response.
            val existingReaction = post.likeCountResponse?.senderReaction
            // This branch has no try/catch, so its exceptions reach the caller instead of the
            // error handler.
            repository.socialReactionsRepository.reactToTarget(
                existingReaction,
                contentId,
                targetType,
                accountId,
                commentId
            )
        } else {
            try {
                if (useFallback) {
                    // Tracking runs before likeItem, so the event is recorded even when the like
                    // request then fails.
                    repository.mixpanelManager.trackLike(
                        accountId,
                        targetType.value,
                        contentId
                    )
                    likeRepository.likeItem(targetType, accountId, commentId)
                } else {
                    likeRepository.unlikeItem(targetType, accountId, commentId)
                }
            } catch (e: Exception) {
                repository.viewModelErrorHandler.handle(e)
            }
        }
    }
}
