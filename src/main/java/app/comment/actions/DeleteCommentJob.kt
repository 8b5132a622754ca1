/*
 * Deletes a comment through the interactor and logs a successful response. Thrown exceptions go to
 * the error handler, and an unsuccessful response leads to no further action.
 */
package app.comment.actions

import timber.log.Timber

internal suspend fun deleteCommentJob(vm: SubCommentsViewModel, commentId: String) {
    try {
        val response = vm.commentsInteractor.deleteComment(commentId)
        if (response.isSuccessful) {
            Timber.d("Comment deleted successfully")
        }
    } catch (e: Exception) {
        vm.errorHandler.handle(e)
    }
}
