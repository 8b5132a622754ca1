/*
 * Handles a long click by its type code: the three untyped slots are cast to the objects that type
 * needs. Type 1 opens a comment's reactions picker. Any other type opens a timeline post's
 * reactions picker when the feature is enabled, and otherwise opens its likes dialog. Both
 * branches return true.
 */
package app.lifecycle2

import android.os.Build
import android.view.View
import android.widget.TextView
import app.activity.injection.ActionRunner
import app.news.CommentListItem
import app.news.CommentViewHolder
import app.options.DeferrableLogger
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.views.SocialComponents2

/**
 * Kinds of MultiLongClickListener, an R8-merged long-click listener, that no file of the tree creates
 * (1: a comment's reactions picker, any other: the timeline post's likes or reactions). They go back
 * into MultiLongClickListener as a creating site comes in.
 */
class MergedMultiLongClickListener(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?): View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Each branch casts first, second and third to its own classes, so slots filled for
        // another type throw ClassCastException.
        return when (type) {
            1 -> {
                val vh = first as CommentViewHolder
                val ctx = second as TextView
                val chl = third as CommentListItem
                val reactions = vh.reactions
                // The picker needs all three conditions: reactions present, the feature enabled
                // and API 28 or later. If any fails, nothing is shown, but the click is still
                // consumed.
                if (reactions != null && vh.featureManager.isEnabled() && Build.VERSION.SDK_INT >= 28) {
                    DeferrableLogger.showOptions(vh.itemView.context, ctx, reactions, ActionRunner(vh, chl, ctx, reactions, 7))
                }
                true
            }
            else -> {
                val fragment = first as CommentsFragment
                val activity = second as TimelineDetailsActivity
                val components = third as SocialComponents2
                // The feature flag chooses between the reactions picker and the likes dialog.
                if (fragment.featureManager.isEnabled()) {
                    val reactions = fragment.sharedPrefsStorage.socialReactions
                    if (reactions != null && Build.VERSION.SDK_INT >= 28) {
                        DeferrableLogger.showOptions(activity, view, reactions, ActionRunner(activity, components, reactions, fragment))
                    }
                } else {
                    val currentItem = activity.timelineItemWithAttachment
                    // Without a current timeline item, the long click does nothing.
                    if (currentItem != null) {
                        val item = currentItem.timelineItem
                        fragment.navigator.showLikesDialogFromActivity(activity, item.targetType, item.realTargetId)
                    }
                }
                // Returning true keeps the view from handling the long click further, even when
                // nothing was shown.
                true
            }
        }
    }
}
