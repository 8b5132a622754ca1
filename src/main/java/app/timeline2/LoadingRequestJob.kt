package app.timeline2

/**
 * Clears the refresh flag before loading and the loading flag only after the first page is loaded (posted: the view
 * model's loads run off the main thread).
 */
suspend fun LoadingRequestJob(viewModel: TimelineViewModel) {
    viewModel.isRefreshing.postValue(false)
    viewModel.timelineInteractor.loadData(viewModel.senderId, viewModel.senderKind)
    viewModel.isLoading.postValue(false)
}
