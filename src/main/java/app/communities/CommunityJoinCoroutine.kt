/*
 * Constructing it launches a join of the community on the view model's coroutine scope; only a
 * JoinSuccess result is posted to viewModel.events, others are dropped.
 */
package app.communities

import analytics.CommunityEvent
import app.model2.Community
import kotlinx.coroutines.launch

class CommunityJoinCoroutine(
    viewModel: CommunityListViewModel,
    community: Community
) {
    init {
        viewModel.launch {
            val event = viewModel.communityRepository.join(community)
            when (event) {
                CommunityEvent.JoinSuccess -> {
                    viewModel.events.postValue(event)
                }
                else -> Unit
            }
        }
    }
}
