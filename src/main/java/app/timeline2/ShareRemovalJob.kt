package app.timeline2

import app.chat.TimelineUIListItem

/**
 * Re-fetches the item and, if the request succeeds, removes every cached entry with the same
 * item id.
 */
suspend fun ShareRemovalJob(
    item: TimelineUIListItem,
    viewModel: TimelineViewModel,
) {
    try {
        val timeLIneItem =
            viewModel.timelineInteractor.fetchTimelineItem(
                item.timelineItem.itemId,
            )
        if (timeLIneItem?.isSuccessful == true) {
            // With no loaded page there is nothing to remove.
            val list =
                viewModel.pagedList.value
                    ?: return
            for (i in list) {
                if (item.timelineItem.itemId == i.timelineItem.itemId) {
                    viewModel.timelineRepository.removeItem(
                        itemId = i.timelineItem.itemId,
                    )
                }
            }
        }
    } catch (e: Exception) {
        viewModel.viewModelErrorHandler.handle(e)
    }
}
