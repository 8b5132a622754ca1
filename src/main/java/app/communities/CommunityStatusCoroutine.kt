package app.communities

import analytics.SyncState
import app.model2.Community
import app.timeline.details.CommunityTransition

class CommunityStatusCoroutine(
    private val viewModel: CommunityDetailsViewModel,
    private val community: Community,
) {
    suspend fun run() {
        val result = viewModel.communityRepository.getCommunityEvent(community)
        // A SyncState result is posted as an error and suppresses the finish event.
        if (result == SyncState) {
            viewModel.errorEvent.postValue(result)
        } else if (!community.communityIsPublic) {
            viewModel.finishEvent.postValue(CommunityTransition.FINISH)
        }
    }
}
