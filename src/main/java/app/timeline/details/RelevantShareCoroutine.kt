package app.timeline.details

import app.model2.TimelineItem

private suspend fun TimelineDetailsViewModel.RelevantShareCoroutine(timelineItemWithAttachmentAndMentions: TimelineItem) {
    try {
        // Returns at once when there is no relevant share id.
        val target = timelineInteractor.loadShareTimelineItem(timelineItemWithAttachmentAndMentions.relevantShareResponse?.id ?: return)
        if (target.data.success) {
            // On success, clears the sticky flag on both the item and its relevant share.
            timelineRepository.update(timelineItemWithAttachmentAndMentions.copy(sticky = false, relevantShareResponse = timelineItemWithAttachmentAndMentions.relevantShareResponse?.copy(sticky = false)))
        }
    } catch (e: Exception) {
        viewModelErrorHandler.handle(e)
    }
}
