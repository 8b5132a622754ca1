/*
 * Flags one stored timeline item as having exceeded its report threshold: it loads the item with
 * its attachment by id and saves back only the inner TimelineItem. An id with nothing stored is
 * ignored and raises no error.
 */
package app.timeline2

import app.model2.TimelineItem
import app.model2.TimelineItemWithAttachment

class TimelineItemRefresher(viewModel: TimelineViewModel, itemId: String) {
    private val itemId: String
    private val viewModel: TimelineViewModel

    init {
        this.viewModel = viewModel
        this.itemId = itemId
    }

    suspend operator fun invoke() {
        val timelineRepository = viewModel.timelineRepository
        val timelineItemWithAttachment: TimelineItemWithAttachment? = timelineRepository.fetchItem(itemId)
        if (timelineItemWithAttachment != null) {
            // copy keeping every field except reportThresholdExceeded, which is set to true
            timelineRepository.save(timelineItemWithAttachment.timelineItem.copy(reportThresholdExceeded = true))
        }
    }
}
