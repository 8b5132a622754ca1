package app.comment.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun observeCommentFlow(vm: SubCommentsViewModel) {
    // collectLatest drops an unfinished save when a newer comment arrives, so only the latest one
    // is sure to be stored.
    vm.commentsInteractor.observeComment(vm.commentId).collectLatest { comment ->
        withContext(Dispatchers.Default) {
            vm.commentDaoWrapper.saveComment(
                comment,
                vm.commentId
            )
        }
    }
}
