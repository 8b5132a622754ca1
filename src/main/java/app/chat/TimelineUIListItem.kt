/*
 * A list row for a timeline item, identified by its itemId, with mutable mentions.
 */
package app.chat

import app.model2.TimelineItem
import ui.list.ListItem

data class TimelineUIListItem(val timelineItem: TimelineItem, var mentions: List<*>?) : ListItem() {
    override fun id(): Any {
            return timelineItem.itemId
        }
}
