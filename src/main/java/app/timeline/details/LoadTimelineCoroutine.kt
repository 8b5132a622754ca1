/*
 * Passes the item and synchronized flag to the interactor's setBookmark, suspending until it
 * returns.
 */
package app.timeline.details

import model.TimelineItem

suspend fun loadTimelineCoroutine(
    viewModel: TimelineDetailViewModel,
    sourceItem: TimelineItem,
    synchronized: Boolean
) {
    viewModel.timelineInteractor.setBookmark(sourceItem, synchronized)
}
