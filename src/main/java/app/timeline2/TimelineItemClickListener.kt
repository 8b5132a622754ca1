/*
 * Dispatches a tap on a row control by actionType: 0 likes the item, 1 opens the share screen, 2
 * toggles the subscription, and any other value selects the item's author. Each branch reaches the
 * fragment by casting a callback of the owning view holder to TimelineFeedFragment, so that cast
 * throws if the holder was built with another type.
 */
package app.timeline2

import android.view.View
import app.chat.TimelineUIListItem
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import java.util.Locale

class TimelineItemClickListener(
    val owner: BaseTimelineItemViewHolder,
    val item: TimelineUIListItem,
    val actionType: Int) : View.OnClickListener {

    /**
     * Same as the primary constructor with the first two arguments swapped;
     * BaseTimelineItemViewHolder uses both orders.
     */
    constructor(item: TimelineUIListItem, owner: BaseTimelineItemViewHolder, actionType: Int) :
        this(owner, item, actionType)

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                view.performHapticFeedback(3)
                val fragment = owner.onLikeTimelineItem as TimelineFeedFragment
                fragment.viewModel.likeTimelineItem(timelineItem = item)
            }
            1 -> {
                val entity = item.timelineItem
                val type = entity.itemType
                // Story posts and insights surveys ignore this tap. The identity check works
                // because enum constants are single instances.
                if (type !== TimelineItemType.STORY_POST && type !== TimelineItemType.INSIGHTS_SURVEY) {
                    val fragment = owner.onClickShareItem as TimelineFeedFragment
                    // Locale.ROOT keeps the lowercased content type the same whatever the device
                    // language.
                    fragment.navigator.openShare(entity.id, entity.contentType().lowercase(Locale.ROOT))
                }
            }
            2 -> {
                val fragment = owner.onClickSubscription as TimelineFeedFragment
                fragment.viewModel.toggleSubscription(timelineItem = item.timelineItem)
            }
            else -> {
                val entity = item.timelineItem
                val sharedItem = entity.relevantShareResponse
                // A shared post is attributed to the author of the shared content
                val author = if (sharedItem != null) sharedItem.author else entity.author

                // Nothing is selected when the author is null or toSender returns null.
                author?.toSender()?.let {
                    owner.onClickTimelineItemAuthor.onSenderSelected(it)
                }
            }
        }
    }
}
