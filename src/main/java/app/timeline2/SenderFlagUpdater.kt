package app.timeline2

import dao.TimelineItemTypeCountLoader
import db.Coroutines
import network.ResponseUtils

/**
 * Fetches the sender's timeline once, and only while the refresh flag still reads false.
 */
class SenderFlagUpdater(viewModel: TimelineViewModel) {
    private val viewModel: TimelineViewModel = viewModel

    suspend operator fun invoke() {
        if (viewModel.isRefreshing.d() == false) {
            val timelineInteractor = viewModel.timelineInteractor
            val timelineRepository = viewModel.timelineRepository
            val senderId = viewModel.senderId
            val senderKind = viewModel.senderKind
            val dateFormat = viewModel.dateFormat
            // Counts the locally stored items for this sender and uses that count as the fetch
            // size for the network request.
            val intValue = (Coroutines.performBlocking(timelineRepository.relationDao.database, true, false, TimelineItemTypeCountLoader(senderId, 12)) as Number).toInt()
            val response = timelineInteractor.fetchTimeline(senderId, intValue, dateFormat, senderKind)
            // The flag is set to true only on a successful response, so a null or failed response
            // leaves it false and a later call will try again.
            if (response != null && ResponseUtils.isSuccessful(response)) {
                viewModel.isRefreshing.i(true)
            }
        }
    }
}
