/*
 * Updates one community through the view model's repository in a suspend call, handing any
 * exception to the view model's error handler.
 */
package app.communities

import app.model2.Community

class CommunityActionCoroutine(
    private val viewModel: CommunityDetailsViewModel,
    private val community: Community,
) {
    suspend fun run() {
        try {
            viewModel.communityRepository.updateCommunity(community)
        } catch (e: java.lang.Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
