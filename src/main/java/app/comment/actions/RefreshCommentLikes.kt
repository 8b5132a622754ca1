/*
 * Stores a received comment, keeping the permissions already held in the comment state. It then
 * reads the comment back and sends a reaction for its target.
 */
package app.comment.actions

import com.quaranix.messenger.android.io.model.receive.CommentResponse
import timber.log.Timber

internal suspend fun refreshCommentLikes(vm: SubCommentsViewModel, comment: CommentResponse) {
    val response = vm.commentState.value
    // The permissions are null when the state holds no comment yet.
    vm.commentDaoWrapper.replaceComments(
        listOf(comment.copy(permissions = response?.permissions))
    )
    val socialTargetInfo = vm.commentDaoWrapper.getComment(comment.id)
    Timber.d("Latest comment like count vm: %s", socialTargetInfo.likeCountResponse)
    // Nothing is sent when the stored comment has no targetId.
    socialTargetInfo.targetId?.let {
        vm.sendReaction(it, socialTargetInfo.subscriptionToken, socialTargetInfo.subscriptionDestination(vm.featureManager.isReactionsEnabled()))
    }
}
