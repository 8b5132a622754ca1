package app.timeline.details

import app.chat.TimelineUIListItem

/** The host of a timeline item's detail fragments, told when the user taps the item shown. */
fun interface OnTimelineItemClickListener {
    fun onTimelineItemClick(timelineItem: TimelineUIListItem)

    /** A tap on the shared item of a details fragment: the item with its mentions, once loaded. */
    fun onClickDetailsTimelineItem(item: TimelineItemWithMentions) {
        item.timeline?.let { onTimelineItemClick(TimelineUIListItem(it.timelineItem, item.mentions)) }
    }
}
