/*
 * Sends a comment with its attachments for the current feed target, then runs one of two callbacks
 * on the UI context, depending on the response. Errors go to the error handler. Whatever the
 * outcome, the attachment list loses the items that were sent.
 */
package app.news

import app.news.NewsViewModel as CommentsViewModel
import kotlinx.coroutines.withContext

suspend inline fun sendCommentJob(
    viewModel: CommentsViewModel,
    str: String,
    commentsFragmentProvider: CommentsFragmentProvider,
    commentsFragmentProvider2: CommentsFragmentProvider
) {
    val attachments = viewModel.attachmentDaoWrapper.loadAll()
    val uploadedAttachments = viewModel.uploadedAttachments(attachments)
    // This returns before the try when there is no target, so the finally pruning is skipped and
    // the attachment list stays as it was.
    val target = viewModel.feedState.value ?: return
    try {
        try {
            val response = viewModel.commentsInteractor.sendComment(
                target.targetType,
                viewModel.sharedPrefsStorage.getUserId(),
                target.realTargetId,
                str,
                uploadedAttachments
            )
            if (response.isSuccessful) {
                // A successful response with a null body, or a null toComment result, runs neither
                // callback.
                response.body()?.toComment()?.let { comment ->
                    timber.log.Timber.d("Comment sent successfully:" + comment)
                    viewModel.mixpanelManager.trackCommentCreated(
                        comment.id,
                        comment.targetId ?: "",
                        comment.targetType?.value ?: "",
                        uploadedAttachments.size.toString()
                    )
                    withContext(viewModel.uiContext) { commentsFragmentProvider.invoke() }
                }
            } else {
                // Any unsuccessful response runs the second callback.
                withContext(viewModel.uiContext) { commentsFragmentProvider2.invoke() }
            }
        } catch (e: Exception) {
            // Exceptions, including those thrown by the callbacks, are handled here rather than
            // rethrown, and the finally block still runs.
            viewModel.errorHandler.handle(e)
        }
    } finally {
        // Keep only the attachments that match none of the uploaded ones (posted: the job runs off the main thread)
        viewModel.attachments.postValue(ArrayList((viewModel.attachments.value ?: ArrayList()).filter { attachmentUiModel ->
            uploadedAttachments.none { uploaded -> uploaded.uid == attachmentUiModel.serverUid }
        }))
    }
}
