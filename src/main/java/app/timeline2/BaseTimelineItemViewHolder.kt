/*
 * Binds one timeline item into a recycled row. For a non-null item it shows or hides the
 * subscribe, bookmark, likes and options controls, sets their icons from the item's subscription
 * and bookmark state, and attaches new listeners that capture this holder and the item. Those
 * listeners (TimelineItemClickListener, TimelineActionClickListener,
 * TimelineCountLongClickListener) later read this holder's callback properties and cast them to
 * TimelineFeedFragment, so each callback they read must be that fragment. Like and comment counts
 * are drawn by helpers once the controls are set up.
 */
package app.timeline2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.chat.TimelineUIListItem
import com.quaranix.messenger.android.R
import ui.list.ItemViewHolder
import app.deeplink.FeatureFlags
import app.callbacks.DispatchAction
import app.timeline2.TimelineFragment
import reactions.ReactionHelpers as DeferrableLogger
import app.shareitem.OnClickShareItemHandler

abstract class BaseTimelineItemViewHolder(
    view: ViewDataBinding,
    val onLikeTimelineItem: Action1,
    val onClickTimelineItemAuthor: ClickSender,
    val onClickSubscription: ChannelRepository,
    val timelinePermissions: KudosViewModel,
    val onClickBookmarkItem: ArticleTimelineDataSerializer,
    val onClickShareItem: OnClickShareItemHandler,
) : ItemViewHolder(view.root) {

    var boundItem: TimelineUIListItem? = null

    fun bind(
        showLikes: Boolean,
        item: TimelineUIListItem?,
        showCounts: Boolean,
        showComments: Boolean,
        likeCountItemList: List<LikeCountItemEntity?>?,
        featureManager: FeatureFlags,
        viewBind: ViewDataBinding,
    ) {
        // A null item leaves the row as the previous bind left it, including its old listeners,
        // icons and visibility.
        if (item != null) {
            val timelineItem = item.timelineItem
            // share_icon is looked up with a safe call, so a layout may omit it. The other four
            // views use !!, so every layout bound here must contain them or bind throws.
            val shareIcon = itemView.findViewById<ImageView>(R.id.share_icon)
            shareIcon?.setOnClickListener(TimelineItemClickListener(item, this, 3))

            if (timelinePermissions.shouldShowSubscribeIcon) {
                val followIcon = itemView.findViewById<ImageView>(R.id.eleventh_image)!!
                followIcon.setVisibility(View.VISIBLE)
                // Action type 2 routes the tap to the subscription toggle in
                // TimelineItemClickListener.
                followIcon.setOnClickListener(TimelineItemClickListener(this, item, 2))
            } else {
                itemView.findViewById<ImageView>(R.id.eleventh_image)!!.setVisibility(View.GONE)
            }
            // The icon is set even when the view is hidden, using subscribedForNotifications as it
            // was at bind time.
            itemView.findViewById<ImageView>(R.id.eleventh_image)!!
                .setImageResource(if (timelineItem.subscribedForNotifications) 2131231050 else 2131231053)

            // The listener keeps this value, so a tap sees the bookmark state from bind time until
            // the row is bound again.
            val bookmark: Boolean = timelineItem.savedBookmark
            if (timelinePermissions.shouldShowBookmarkIcon) {
                val bookmarkIcon = itemView.findViewById<ImageView>(R.id.tenth_image)!!
                bookmarkIcon.setVisibility(View.VISIBLE)
                bookmarkIcon.setOnClickListener(TimelineActionClickListener(bookmark, bookmarkIcon, this, item))
            } else {
                itemView.findViewById<ImageView>(R.id.tenth_image)!!.setVisibility(View.GONE)
            }
            itemView.findViewById<ImageView>(R.id.tenth_image)!!
                .setImageResource(if (bookmark) 2131231061 else 2131231062)

            val likesTextView = itemView.findViewById<TextView>(R.id.sixth_text)!!
            // A short tap likes the item (action 0). A long press opens either the reaction popup
            // or the likes dialog, as TimelineCountLongClickListener decides.
            likesTextView.setOnClickListener(TimelineItemClickListener(this, item, 0))
            likesTextView.setOnLongClickListener(TimelineCountLongClickListener(featureManager, likeCountItemList, likesTextView, this, item))

            if (showLikes) {
                likesTextView.setVisibility(View.VISIBLE)
                val context = likesTextView.context
                // With no likeCountResponse, likedBySender becomes false and senderReaction
                // becomes null.
                val likedBySender = timelineItem.likeCountResponse?.likedBySender == true
                val senderReaction = timelineItem.likeCountResponse?.senderReaction
                TimelineFragment.setLikeText(context, likedBySender, senderReaction, likesTextView, likeCountItemList, 112)
            } else {
                likesTextView.setVisibility(View.GONE)
            }

            val optionsIcon = itemView.findViewById<ImageView>(R.id.eighth_image)!!
            optionsIcon.setOnClickListener(TimelineItemClickListener(item, this, 1))
            // Only visibility depends on showComments; the listener is attached either way.
            optionsIcon.setVisibility(if (showComments) View.VISIBLE else View.GONE)

            DeferrableLogger.bindCounts(
                showLikes,
                showCounts,
                timelineItem.likeCountResponse,
                timelineItem.commentCount ?: 0,
                viewBind,
                likeCountItemList,
                DispatchAction(29, this, item)
            )
        }
    }
}
