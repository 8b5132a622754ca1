package app.timeline.details

import app.model2.TimelineItemWithAttachment

/**
 * Holds a timeline item, which may be null, with its mentions, whose element type is left
 * unchecked.
 */
data class TimelineItemWithMentions(val timeline: TimelineItemWithAttachment?, val mentions: List<*>) {
    /** The item, under the name that the details screen reads. */
    val item: TimelineItemWithAttachment? get() = timeline
}
