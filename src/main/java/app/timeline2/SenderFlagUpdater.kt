/*
 * Fetches the timeline for the view model's sender, passing how many items are stored, and sets
 * isRefreshing to true once a response succeeds. It runs directly or as a suspend (CoroutineScope)
 * -> Unit block that ignores its scope.
 */
package app.timeline2

import kotlinx.coroutines.CoroutineScope

class SenderFlagUpdater(viewModel: TimelineViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    private val viewModel: TimelineViewModel = viewModel

    suspend operator fun invoke() {
        // A null value counts as refreshing, so only false leads to a fetch.
        if (viewModel.isRefreshing.value == false) {
            val timelineInteractor = viewModel.timelineInteractor
            val timelineRepository = viewModel.timelineRepository
            val senderId = viewModel.senderId
            val senderKind = viewModel.senderKind
            val dateFormat = viewModel.dateFormat
            val intValue = timelineRepository.countItems(senderId)
            val response = timelineInteractor.fetchTimeline(senderId, intValue, dateFormat, senderKind)
            if (response != null && response.isSuccessful) {
                viewModel.isRefreshing.postValue(true)
            }
        }
    }
}
