/*
 * Submits a poll through the view model's timeline interactor for one timeline item at a fixed
 * position when invoked from a coroutine.
 */
package app.timeline.details

import app.model2.TimelineItem

class ItemActionContinuation(
    private val viewModel: TimelineDetailsViewModel,
    private val timelineItem: TimelineItem,
    private val position: Int
) {
    suspend operator fun invoke() {
        viewModel.timelineInteractor.submitPoll(timelineItem, position)
    }
}
