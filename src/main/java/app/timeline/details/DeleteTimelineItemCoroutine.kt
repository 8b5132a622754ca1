/*
 * Suspends while the view model's interactor runs translateItem on the session token.
 */
package app.timeline.details

suspend fun deleteTimelineItemCoroutine(viewModel: TimelineDetailViewModel, sessionToken: String) {
    viewModel.timelineInteractor.translateItem(sessionToken)
}
