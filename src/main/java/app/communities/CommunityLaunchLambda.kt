package app.communities

import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import app.model2.Community
import kotlinx.coroutines.launch

class CommunityLaunchLambda(
    private val activity: CommunityDetailsActivity,
    private val community: Community,
) {
    fun run() {
        // The coroutine runs in the screen's view model, which is also passed on to it.
        val owner = activity.viewModel
        owner.launch {
            CommunityStatusCoroutine(owner, community).run()
        }
    }
}
