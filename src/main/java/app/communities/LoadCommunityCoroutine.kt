/*
 * Fetches the view model's community by its id or slug and posts it into the given LiveData. If
 * the fetch fails, the error goes to the handler and the LiveData is left unchanged.
 */
package app.communities

import androidx.lifecycle.MutableLiveData
import app.model2.Community

class LoadCommunityCoroutine(
    private val liveData: MutableLiveData<Community>,
    private val viewModel: CommunityDetailsViewModel,
) {
    suspend fun run() {
        try {
            liveData.postValue(viewModel.communityRepository.fetchCommunity(viewModel.communityIdOrSlug))
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
