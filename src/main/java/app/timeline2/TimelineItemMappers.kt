package app.timeline2

import app.chat.TimelineUIListItem
import app.model2.TimelineItemWithAttachment

/** A stored timeline item, with its attachments, as the timeline's list shows it (its mentions are not resolved yet). */
fun TimelineItemWithAttachment.asTimelineUIListItem(): TimelineUIListItem =
    TimelineUIListItem(timelineItem.also { it.attachment = attachments.filterNotNull() }, null)
