/*
 * Waits one second, then starts the given fade-in animation on the activity's header view. If the
 * calling coroutine is cancelled during the delay, the animation never starts.
 */
package app.pageitem

import android.view.animation.Animation
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.headerView
import kotlinx.coroutines.delay

class StartAnimationCoroutine(
    private val activity: PageSubscriptionDetailActivity,
    private val fadeIn: Animation?
) {
    suspend operator fun invoke() {
        delay(1000L)
        activity.binding.headerView.run { startAnimation(fadeIn) }
    }
}
