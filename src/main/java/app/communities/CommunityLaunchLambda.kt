package app.communities

import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import app.model2.Community
import kotlinx.coroutines.launch

class CommunityLaunchLambda(
    private val activity: CommunityDetailsActivity,
    private val community: Community,
) {
    fun run() {
        // The coroutine runs in the scope returned by K0, which is also passed on as the view
        // model.
        val owner = activity.K0()
        owner.launch {
            // CommunityStatusCoroutine receives the scope object as its view model, so K0 must
            // return a CommunityDetailsViewModel.
            CommunityStatusCoroutine(owner, community).run()
        }
    }
}
