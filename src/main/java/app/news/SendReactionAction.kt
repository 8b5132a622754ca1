/*
 * Routes a reaction on a comment to one of three actions. With the social reactions feature on, it
 * goes to the social reactions repository. Otherwise, a true isCoyoSocial gives a tracked like and
 * a false one gives an unlike.
 */
package app.news

import app.news.NewsViewModel as CommentsViewModel

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

suspend inline fun sendReactionAction(
    viewModel: CommentsViewModel,
    draft: CommentListItem,
    targetId: String,
    targetType: TargetTypeEnum,
    realTargetId: String,
    senderId: String,
    isCoyoSocial: Boolean
): Unit {
    when {
        // With social reactions on, the reaction goes to the social reactions repository,
        // passing the current sender reaction, and this branch wins over isCoyoSocial.
        viewModel.featureManager.isSocialReactionsEnabled() ->
            viewModel.socialReactionsRepository.reactToTarget(
                draft.comment.likeCount?.senderReaction,
                targetId,
                targetType,
                realTargetId,
                senderId
            )

        isCoyoSocial -> {
            try {
                // Tracking comes before the like, so the reaction is already tracked if likeItem
                // then fails; both errors go to the handler.
                viewModel.mixpanelManager.trackReaction(realTargetId, targetType.value, targetId)
                viewModel.likesRepository.likeItem(targetType, realTargetId, senderId)
            } catch (e: Exception) {
                viewModel.errorHandler.handle(e)
            }
        }

        else -> {
            // This branch is reached when social reactions are off and isCoyoSocial is false. It
            // removes the like without tracking.
            try {
                viewModel.likesRepository.unlikeItem(targetType, realTargetId, senderId)
            } catch (e: Exception) {
                viewModel.errorHandler.handle(e)
            }
        }
    }
}
