/*
 * Handles a long press on the likes label. With social reactions on, it opens a reaction popup;
 * otherwise it opens the likes dialog for the item's target when the label shows a count.
 */
package app.timeline2

import android.os.Build
import android.view.View
import android.widget.TextView
import app.activity.injection.ActionRunner
import app.chat.TimelineUIListItem
import app.deeplink.FeatureFlags
import reactions.ReactionHelpers as DeferrableLogger

class TimelineCountLongClickListener(
    val featureManager: FeatureFlags,
    val likeCountItems: List<LikeCountItemEntity?>?,
    val likesTextView: TextView,
    val owner: BaseTimelineItemViewHolder,
    val item: TimelineUIListItem) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (featureManager.isSocialReactionsEnabled()) {
            // The popup needs a non-null list and API level 28 or later. If either condition
            // fails, nothing is shown, yet the press is still consumed.
            if (likeCountItems != null && Build.VERSION.SDK_INT >= 28) {
                val context = owner.itemView.context
                DeferrableLogger.showReactionPopup(
                    context, view, likeCountItems, ActionRunner(
                        owner, item, likesTextView, likeCountItems, 11
                    )
                )
            }
            return true
        }
        val text = likesTextView.text.toString()
        // A blank label or "0" returns false, so the press is not consumed. A label of "3" opens
        // the dialog instead.
        if (!text.isBlank() && text != "0") {
            // onLikeTimelineItem must be a TimelineFeedFragment, or this cast throws.
            val fragment = owner.onLikeTimelineItem as TimelineFeedFragment
            fragment.navigator.showLikesDialog(
                fragment,
                item.timelineItem.targetType,
                item.timelineItem.realTargetId
            )
            return true
        }
        return false
    }
}
