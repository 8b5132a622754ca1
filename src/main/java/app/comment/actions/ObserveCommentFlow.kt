package app.comment.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun observeCommentFlow(vm: SubCommentsViewModel) {
    // The stored comment, each time it changes, becomes the screen's comment state (the socket
    // handlers write to the store, not to the state).
    vm.commentsInteractor.observeComment(vm.commentId).collectLatest { comment ->
        withContext(Dispatchers.Default) {
            vm.commentState.postValue(comment)
        }
        // The socket's news of the comment's replies, from its first stored version on.
        withContext(vm.uiContext) { vm.observeReplies(comment) }
    }
}
