/*
 * Reads the comment stored under realTargetId, adds one to its sub-comment count and upserts it,
 * returning the upsert's result.
 */
package app.comment.actions

import app.model2.Comment
import app.news.SocialTargetInfo

internal suspend fun incrementCommentCount(vm: SubCommentsViewModel, postId: SocialTargetInfo): Comment {
    val commentDaoWrapper = vm.commentDaoWrapper
    val targetId = commentDaoWrapper.getComment(postId.realTargetId)
    // A null count counts as 0, so it becomes 1, while 4 becomes 5.
    val intValue = (targetId.subCommentCount ?: 0) + 1
    return commentDaoWrapper.commentDao.upsert(targetId.withSubCommentCount(intValue))
}
