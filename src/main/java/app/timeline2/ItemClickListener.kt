/*
 * Routes a click on a timeline row by kind. For kind 0 the row's item is opened, for kind 1 its
 * details are opened by itemId, and for any other kind it is marked as read.
 */
package app.timeline2

import android.view.View
import app.chat.TimelineUIListItem

class ItemClickListener(
    private val item: TimelineUIListItem?,
    private val host: TimelineViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null item ends every branch with no action. Kinds 0 and 1 need host.lifecycleOwner to
        // be a TimelineFragment, or the cast throws.
        when (kind) {
            0 -> {
                item ?: return
                (host.lifecycleOwner as TimelineFragment).openTimelineItem(item)
            }
            1 -> {
                item ?: return
                (host.lifecycleOwner as TimelineFragment)
                    .navigator
                    .openTimelineDetails(itemId = item.timelineItem.itemId)
            }
            else -> {
                item ?: return
                host.onClickMarkAsReadHeader.markAsRead(item)
            }
        }
    }
}
