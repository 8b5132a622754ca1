package app.timeline2

/**
 * Clears the refresh flag before loading and the loading flag only after loadItems returns.
 */
suspend fun LoadingRequestJob(viewModel: TimelineViewModel) {
    viewModel.isRefreshing.value = false
    viewModel.timelineInteractor.loadItems(viewModel.senderId, timelineItemId = null, dateFormat = viewModel.dateFormat, senderKind = viewModel.senderKind)
    viewModel.isLoading.value = false
}
