/*
 * Sends one post for the view model. It loads the stored attachments, calls the timeline
 * interactor with the sender and the mapped link previews, and logs the created item to analytics.
 * It reports COMPLETED or FAILED through submitState, and thrown errors go to the error handler.
 */
package app.timeline.compose

import kotlinx.coroutines.CoroutineScope

class SubmitPostCoroutine(
    private val viewModel: CreateTimelineItemViewModel,
    private val timelineId: String,
    private val type: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val submitState = viewModel.submitState
        try {
            val attachments = viewModel.getAttachmentsToDisplay(viewModel.attachmentDaoWrapper.loadAttachments())
            // The attachment types are taken as the list's string form for analytics, before the
            // request is sent.
            val attachmentTypes = attachments.map { it.type }.toString()
            val response = viewModel.timelineInteractor.createPost(
                timelineId,
                type,
                listOf(viewModel.senderId),
                attachments,
                viewModel.postLinkPreviews.value,
            )
            if (response != null && response.raw().isSuccessful) {
                val item = response.body()?.toTimelineItem()
                // A successful response whose body maps to no item still completes, just without
                // tracking.
                if (item != null) {
                    val typeName = item.author.typeName
                    viewModel.mixpanelManager.trackItemCreated(
                        item.id,
                        "post",
                        viewModel.senderId,
                        typeName ?: "",
                        attachmentTypes,
                        item.attachment?.size.toString(),
                    )
                }
                submitState.postValue(SubmitState.COMPLETED)
            } else {
                submitState.postValue(SubmitState.FAILED)
            }
        } catch (e: Throwable) {
            viewModel.viewModelErrorHandler.handleError(e)
        }
    }
}
