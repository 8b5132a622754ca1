/*
 * Constructing it launches, on the view model, a leave of the community followed by a list
 * refresh.
 */
package app.communities

import app.model2.Community
import kotlinx.coroutines.launch

class CommunityLeaveCoroutine(
    viewModel: CommunityListViewModel,
    community: Community
) {
    init {
        viewModel.launch {
            viewModel.communityRepository.leave(community)
            viewModel.refresh()
        }
    }

}
