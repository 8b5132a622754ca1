/*
 * Asks the interactor to load comments for a one-item list holding targetInfo.id.
 */
package app.comment.actions

import app.news.SocialTargetInfo

internal suspend fun refreshCommentById(vm: SubCommentsViewModel, targetInfo: SocialTargetInfo) {
    vm.commentsInteractor.loadComments(
        listOf(targetInfo.id)
    )
}
