/*
 * Handles clicks on a timeline details item in one of two ways, picked by which public constructor
 * built the listener. The fragment-first constructor sets type 0, which opens the item through the
 * header click listener. The item-first constructor sets type 1, which opens the item's author as
 * a sender.
 */
package app.timeline.details

import android.view.View
import app.chat.TimelineUIListItem

class TimelineClickListener private constructor(
    private val clickType: Int,
    private val timelineItem: TimelineItemWithMentions,
    private val presenter: BaseTimelineDetailsFragment
) : View.OnClickListener {
    constructor(
        presenter: BaseTimelineDetailsFragment,
        timelineItem: TimelineItemWithMentions
    ) : this(0, timelineItem, presenter)

    constructor(
        timelineItem: TimelineItemWithMentions,
        presenter: BaseTimelineDetailsFragment
    ) : this(1, timelineItem, presenter)

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val detailsListener = presenter.onClickMarkAsReadHeader
                // The click does nothing when the timeline or its inner item is null.
                val item = timelineItem.timeline?.timelineItem ?: return
                detailsListener.onTimelineItemClick(TimelineUIListItem(item, emptyList<Any>()))
            }
            else -> {
                val author = timelineItem.timeline?.timelineItem?.author ?: return
                val sender = author.toSender()
                presenter.onSenderClicked(sender)
            }
        }
    }
}
