package app.lifecycle2

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.activity.injection.ActionRunner
import app.chat2.ChannelMessageAdapter
import app.news.CommentListItem
import app.news.CommentViewHolder
import app.options.DeferrableLogger
import app.response.ResponseUtils
import app.timeline2.SwitchAction
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.views.SocialComponents2

/**
 * Long-click counterpart of MultiClickListener; type selects how first, second and third are cast.
 */
class MultiLongClickListener(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?): View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return when (type) {
            0 -> {
                val adapter = first as ChannelMessageAdapter
                val action = second as SwitchAction
                val releaseOn = third as List<Lifecycle.Event>
                // Returning false when the lock is already held leaves the long press unconsumed.
                if (adapter.clickLock.flag.getAndSet(false)) {
                    // The action's result is observed; ValueObserver type 0 then either starts a
                    // ClickLockObserver or unlocks the flag.
                    val source = action()
                    if (source != null) {
                        ResponseUtils.observe(source, adapter.lifecycleOwner, ValueObserver(0, adapter, releaseOn))
                    } else {
                        adapter.unlockClicks()
                    }
                    true
                } else {
                    false
                }
            }
            1 -> {
                val vh = first as CommentViewHolder
                val ctx = second as TextView
                val chl = third as CommentListItem
                val reactions = vh.reactions
                // The reactions picker is shown only on API 28 or later, when reactions exist and
                // the feature is enabled; the press is still consumed when it is not shown.
                if (reactions != null && vh.featureManager.isEnabled() && Build.VERSION.SDK_INT >= 28) {
                    DeferrableLogger.showOptions(vh.itemView.context, ctx, reactions, ActionRunner(vh, chl, ctx, reactions, 7))
                }
                true
            }
            else -> {
                val fragment = first as CommentsFragment
                val activity = second as TimelineDetailsActivity
                val components = third as SocialComponents2
                if (fragment.featureManager.isEnabled()) {
                    val reactions = fragment.sharedPrefsStorage.socialReactions
                    if (reactions != null && Build.VERSION.SDK_INT >= 28) {
                        DeferrableLogger.showOptions(activity, view, reactions, ActionRunner(activity, components, reactions, fragment))
                    }
                } else {
                    val currentItem = activity.timelineItemWithAttachment
                    if (currentItem != null) {
                        val item = currentItem.timelineItem
                        fragment.navigator.showLikesDialogFromActivity(activity, item.targetType, item.realTargetId)
                    }
                }
                true
            }
        }
    }
}
