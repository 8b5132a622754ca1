package app.timeline2

import items.TimelineItemModel

/** Told when a timeline row comes into view. */
interface TimelineItemListener {
    fun onTimelineItemShown(timelineItem: TimelineItemModel)
}
