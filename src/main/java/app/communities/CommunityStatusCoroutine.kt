package app.communities

import analytics.CommunityEvent
import app.model2.Community
import app.timeline.details.CommunityTransition

class CommunityStatusCoroutine(
    private val viewModel: CommunityDetailsViewModel,
    private val community: Community,
) {
    suspend fun run() {
        val result = viewModel.communityRepository.join(community)
        // A failed join is posted as an error and suppresses the finish event.
        if (result is CommunityEvent.JoinFailure) {
            viewModel.errorEvent.postValue(result)
        } else if (!community.communityIsPublic) {
            viewModel.finishEvent.postValue(CommunityTransition.FINISH)
        }
    }
}
