package app.comment.actions

import app.onboarding.ServiceSupplier
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SendCommentSuspendLambda(
    private val viewModel: CommentViewModel,
    private val text: String,
    private val attachment: () -> Unit,
    private val errorHandler: () -> Unit
) {
    suspend operator fun invoke() {
        val uploads = viewModel.uploadStore.getUploads()
        val attachments = viewModel.toAttachments(uploads)
        // Uploads are read before this check, yet without a parent comment nothing is sent and the
        // finally block is skipped too, leaving pending attachments untouched.
        val originalComment = viewModel.commentState.value ?: return
        try {
            val userId = viewModel.sharedPrefsStorage.getUserId()
            val response = viewModel.commentsInteractor.sendComment(
                TargetTypeEnum.COMMENT,
                userId,
                originalComment.id,
                text,
                attachments
            )
            if (response.isSuccessful) {
                val commentReceived = response.body()?.toComment()
                if (commentReceived != null) {
                    Timber.d("Sub-Comment sent successfully:$commentReceived")
                    viewModel.mixpanelManager.trackCommentCreated(
                        commentReceived.id,
                        commentReceived.targetId ?: "",
                        commentReceived.targetType?.value ?: "",
                        attachments.size.toString()
                    )
                    // The count update runs on the IO dispatcher, and the success callback only
                    // runs after it finishes.
                    withContext(Dispatchers.IO) {
                        viewModel.incrementCommentCount(originalComment)
                    }
                    withContext(viewModel.uiContext) {
                        attachment()
                    }
                }
            } else {
                // A non-successful response calls the error handler on the UI context; a
                // successful one with an empty body calls neither callback.
                withContext(viewModel.uiContext) {
                    errorHandler()
                }
            }

        } catch (e: Exception) {
            // Exceptions from the send, tracking or callbacks are reported here instead of
            // reaching the caller.
            viewModel.errorReporter.report(e)
        } finally {
            // Keep only the attachments that were not part of this send
            val filteredAttachments = viewModel.attachments.value.orEmpty()
                .filter { pending -> attachments.none { it.id == pending.serverUid } }
            // The attachments list is replaced with a new list rather than edited in place, so
            // observers of the value see a change; this runs whether the send succeeded, failed or
            // threw, on the view model's background context: the value is posted to the main thread.
            viewModel.attachments.postValue(ArrayList(filteredAttachments))
        }
    }
}
