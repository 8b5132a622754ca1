package app.timeline.details

import app.chat.TimelineUIListItem

/** The host of a timeline item's detail fragments, told when the user taps the item shown. */
fun interface OnTimelineItemClickListener {
    fun onTimelineItemClick(timelineItem: TimelineUIListItem)
}
