/*
 * Fills the timeline item id from the comms post id when it is still empty, then publishes the id
 * and loads that item.
 */
package app.timeline.details

private suspend fun TimelineDetailsViewModel.TitleResolveCoroutine() {
    if (commsPostId.isNotEmpty() && timelineItemId.isEmpty()) {
        timelineItemId = storyRepository.resolveTimelineId(commsPostId) ?: timelineItemId
    }
    if (timelineItemId.isNotEmpty()) {
        timelineItemIdState.value = timelineItemId
        timelineInteractor.loadTimelineItem(timelineItemId, sharedPrefsStorage.getUserId())
    }
}
