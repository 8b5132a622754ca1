package listeners

import app.model2.TimelineItemWithAttachment

/**
 * Host of the timeline detail fragments (TimelineDetailsActivity): tells whether an item that the
 * details view model updates is the one the screen shows.
 */
interface TimelineDetailsListener {
    fun isPageVisible(item: TimelineItemWithAttachment): Boolean
}
