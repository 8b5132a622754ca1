/*
 * A coroutine body that, when run, reads the fragment's view model and constructs a
 * CommunityJoinCoroutine for the given community.
 */
package app.communities

import app.model2.Community
import kotlinx.coroutines.CoroutineScope

class CommunityLoadCoroutine(private val fragment: CommunitiesFragment, private val community: Community) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        CommunityJoinCoroutine(viewModel, community)
    }

}
