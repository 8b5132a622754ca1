/*
 * Groups a timeline item with its attachments, whose element type is unchecked, and permissions.
 */
package app.model2

data class TimelineItemWithAttachment(
    val timelineItem: TimelineItem,
    val attachments: List<*>,
    val permissions: Permissions2
)
