/*
 * Passes one timeline item to the view model interactor's setSubscription; that call is the whole
 * effect.
 */
package app.timeline2

import app.model2.TimelineItem

class ReactionRefresher(viewModel: TimelineViewModel, target: TimelineItem) {
    private val target: TimelineItem = target
    private val viewModel: TimelineViewModel = viewModel

    suspend operator fun invoke() {
        viewModel.timelineInteractor.setSubscription(target)
    }
}
