/*
 * Loads reactions for one target, sending an empty sender id when the target has none.
 */
package app.news

import app.news.NewsViewModel as CommentsViewModel

suspend inline fun loadTargetReactions(
    viewModel: CommentsViewModel,
    target: SocialTargetInfo
): Unit {
    viewModel.commentsInteractor.loadReactions(target.targetType, target.senderId ?: "", listOf(target.realTargetId))
}
