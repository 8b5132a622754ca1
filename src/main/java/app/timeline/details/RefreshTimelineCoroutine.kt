/*
 * Suspends until the interactor's setSubscription call on the item returns.
 */
package app.timeline.details

import model.TimelineItem

suspend fun refreshTimelineCoroutine(viewModel: TimelineDetailViewModel, sourceItem: TimelineItem) {
    viewModel.timelineInteractor.setSubscription(sourceItem)
}
