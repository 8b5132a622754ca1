/*
 * Publishes the read-confirmation result for a timeline item to workspaceCheckState.
 */
package app.timeline.details

private suspend fun TimelineDetailsViewModel.WorkspaceCheckCoroutine(timelineId: String) {
    workspaceCheckState.value = timelineInteractor.postReadConfirmation(timelineId)
}
