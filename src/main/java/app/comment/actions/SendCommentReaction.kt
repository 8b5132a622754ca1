/*
 * Sends a reaction to a comment target. With reactions enabled, it goes to the social reactions
 * repository along with the sender's earlier reaction. Otherwise it becomes a like or a dislike
 * through the likes repository.
 */
package app.comment.actions

import app.news.CommentListItem
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

internal suspend fun sendCommentReaction(
    vm: SubCommentsViewModel,
    item: CommentListItem,
    targetId: String,
    targetType: TargetTypeEnum,
    subEntityId: String,
    newReaction: String,
    clicked: Boolean
) {
    return vm.likesRepository.let {
        if (vm.featureManager.isReactionsEnabled()) {
            // The earlier reaction is null when the comment has no like-count data.
            vm.socialReactionsRepository.reactToTarget(
                item.comment.likeCountResponse?.senderReaction,
                targetId,
                targetType,
                subEntityId,
                newReaction
            )
        } else {
            try {
                // clicked chooses between like and dislike, and only a like is tracked before its
                // request.
                if (clicked) {
                    vm.mixpanelManager.trackReaction(
                        subEntityId,
                        targetType.value,
                        targetId
                    )
                    it.likeItem(
                        targetType,
                        subEntityId,
                        newReaction
                    )
                } else {
                    it.dislikeItem(
                        targetType,
                        subEntityId,
                        newReaction
                    )
                }
            } catch (e: Exception) {
                // Only the like and dislike requests are caught here, so exceptions from
                // reactToTarget reach the caller.
                vm.errorHandler.handle(e)
            }
        }
    }
}
