/*
 * Refreshes the community at start-up. On success it clears the loading flag. On failure it
 * reports the error and posts a finish event.
 */
package app.communities

import app.timeline.details.CommunityTransition

class ResetLoadingCoroutine(
    private val viewModel: CommunityDetailsViewModel,
    private val communityIdOrSlug: String,
) {
    suspend fun run() {
        try {
            viewModel.communityRepository.refreshCommunity(communityIdOrSlug)
            // Posted only after the refresh returns, so loading stays true if the refresh throws.
            viewModel.loadingState.postValue(false)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
            viewModel.finishEvent.postValue(CommunityTransition.FINISH)
        }
    }
}
