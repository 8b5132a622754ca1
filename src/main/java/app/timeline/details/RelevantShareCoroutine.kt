/*
 * Loads the item's relevant share and, on success, saves a copy of the item with both it and its
 * share marked read.
 */
package app.timeline.details

import app.model2.TimelineItem

internal suspend fun TimelineDetailsViewModel.RelevantShareCoroutine(timelineItemWithAttachmentAndMentions: TimelineItem) {
    try {
        // An item without a relevant share id returns here before any request.
        val target = timelineInteractor.loadShareTimelineItem(timelineItemWithAttachmentAndMentions.relevantShareResponse?.id ?: return)
        // A null response counts as failure and leaves the stored item unchanged.
        if (target?.isSuccessful == true) {
            // On success, marks both the item and its relevant share read.
            timelineRepository.update(timelineItemWithAttachmentAndMentions.copy(unread = false, relevantShareResponse = timelineItemWithAttachmentAndMentions.relevantShareResponse?.copy(unread = false)))
        }
    } catch (e: Exception) {
        viewModelErrorHandler.handle(e)
    }
}
