/*
 * Fetches one timeline item by its id and removes that id from the repository only when a response
 * comes back successful; any exception from either step goes to the view model's error handler
 * instead of propagating.
 */
package app.timeline.details

import app.model2.TimelineItem

class ItemStateContinuation(
    private val viewModel: TimelineDetailsViewModel,
    private val timelineItem: TimelineItem
) {
    suspend operator fun invoke() {
        try {
            // Remove the item locally only after a successful response
            viewModel.timelineInteractor
                .fetchTimelineItem(timelineItem.itemId)
                ?.let { response ->
                    if (response.isSuccessful) {
                        viewModel.timelineRepository.removeItem(timelineItem.itemId)
                    }
                }
        } catch (error: Exception) {
            // A null response or an unsuccessful one leaves the repository unchanged and raises no
            // error.
            viewModel.viewModelErrorHandler.handle(error)
        }
    }
}
