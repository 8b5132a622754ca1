package app.timeline2

import app.chat.TimelineUIListItem

/**
 * Reloads the item's share and, if the request succeeds, writes the matching cached item
 * back as read with its share marked read.
 */
suspend fun ShareStateUpdateJob(
    item: TimelineUIListItem,
    viewModel: TimelineViewModel,
) {
    try {
        val timeLIneItem =
            viewModel.timelineInteractor.loadShareTimelineItem(
                item.timelineItem.relevantShareResponse?.id ?: return,
            )
        if (timeLIneItem?.isSuccessful == true) {
            val list =
                viewModel.pagedList.value
                    ?: return
            val foundItem = list.find { it.timelineItem.itemId == item.timelineItem.itemId } ?: return
            viewModel.timelineRepository.updateItem(
                item = foundItem.timelineItem.copy(
                    unread = false,
                    relevantShareResponse = item.timelineItem.relevantShareResponse?.copy(
                        unread = false
                    )
                )
            )
        }
    } catch (e: Exception) {
        // Any failure, including from the loader or repository, goes to the view model's error
        // handler instead of propagating.
        viewModel.viewModelErrorHandler.handle(e)
    }
}
