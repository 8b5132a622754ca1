package app.comment.actions

import Ph.c_2

internal suspend fun deleteCommentJob(vm: SubCommentsViewModel, commentId: String) {
    // Failures go to the error handler instead of propagating; a response with no success flag is
    // not logged.
    try {
        val response = vm.commentsInteractor.deleteComment(commentId)
        if (response.a.s0) {
            c_2.a.a("Comment deleted successfully")
        }
    } catch (e: Exception) {
        vm.errorHandler.handle(e)
    }
}
