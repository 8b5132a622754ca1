/*
 * Sets or clears the bookmark on one timeline item through the view model's interactor, using the
 * flag given at construction.
 */
package app.timeline2

import app.model2.TimelineItem

class PendingUpdateRunner(viewModel: TimelineViewModel, target: TimelineItem, bookmark: Boolean) {
    private val bookmark: Boolean = bookmark
    private val target: TimelineItem = target
    private val viewModel: TimelineViewModel = viewModel

    suspend operator fun invoke() {
        viewModel.timelineInteractor.setBookmark(target, bookmark)
    }
}
