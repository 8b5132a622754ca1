/*
 * Stores an updated comment in both the comments interactor and the local comment store, carrying
 * over the permissions already stored for the original comment.
 */
package app.news

import com.quaranix.messenger.android.io.model.receive.CommentResponse

class CommentPermissionUpdater(
    private val controller: NewsViewModel,
    private val comment: CommentResponse,
    private val updatedComment: CommentResponse,
) {
    suspend fun update() {
        val wrapper = controller.commentDaoWrapper
        val definition = wrapper.getComment(comment.id)
        val permissions = definition.permissions
        // Permissions come from the stored row looked up by the original comment's id, not from
        // the updated response.
        val updatedComments = listOf(updatedComment.copy(permissions = permissions))
        controller.commentsInteractor.updateComments(updatedComments)
        controller.commentDaoWrapper.upsertComments(updatedComments)
    }
}
