package app.communities

import android.view.View
import android.view.animation.Animation
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.subscriptionBanner

/**
 * The end of a header animation, by kind: 2 hides the page screen's follow banner once it has slid
 * down (the follow observer shows it again when the page is followed).
 */
class AnimationListener(private val target: Any, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            2 -> (target as PageSubscriptionDetailActivity).binding.subscriptionBanner.visibility = View.GONE
            else -> throw IllegalArgumentException("AnimationListener kind $kind")
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
