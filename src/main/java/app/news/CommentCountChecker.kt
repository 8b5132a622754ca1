package app.news

import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the comment list of [targetId] (the item [target]) has shown its last stored comment:
 * once a full page of 20 or more is stored, the next comments are loaded from the stored count on.
 */
class CommentCountChecker(
    private val itemAtEnd: CommentListItem,
    private val target: SocialTargetInfo,
    private val viewModel: NewsViewModel,
    private val targetId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetType = target.targetType ?: return
        val commentCount = viewModel.commentDaoWrapper.countTargetLikes(targetId, targetType)
        if (commentCount >= 20) {
            viewModel.commentsInteractor.loadComments(targetType, viewModel.sharedPrefsStorage.getUserId(), listOf(targetId), offset = commentCount)
        }
    }
}
