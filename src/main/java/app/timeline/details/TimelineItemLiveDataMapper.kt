/*
 * Maps a value to a result for TimelineDetailsViewModel, with the action number fixed at
 * construction choosing the mapping. Action 0 turns an item id into the repository's item lookup.
 * Action 1 turns an item into its action-count LiveData. Any other action starts the item's loads
 * and returns a LiveData that the reaction loading fills later.
 */
package app.timeline.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model2.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import kotlinx.coroutines.launch

class TimelineItemLiveDataMapper(
    private val viewModel: TimelineDetailsViewModel,
    private val action: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (action) {
            // A null id throws NullPointerException.
            0 -> viewModel.timelineRepository.retrieveTimelineItem((value as String?)!!)
            1 -> {
                val timeline = value as TimelineItemWithAttachment?
                timeline?.let {
                    viewModel.timelineRepository.retrieveTimelineActionCount(it.timelineItem.itemId)
                } ?: MutableLiveData(LikeCountResponse())
            }
            else -> {
                val timeline = value as TimelineItemWithAttachment?
                val data = MutableLiveData<Any?>()
                // Only items of type POST have their full content loaded.
                if (timeline != null && timeline.timelineItem.itemType == TimelineItemType.POST) {
                    val timelineItem = timeline.timelineItem
                    viewModel.viewModelScope.launch {
                        viewModel.loadTimelineItem(timelineItem)
                    }
                }
                timeline?.timelineItem?.let {
                    // Attachments are loaded only when the attachment value is neither null nor
                    // empty.
                    if (!it.attachment.isNullOrEmpty()) {
                        viewModel.viewModelScope.launch {
                            viewModel.loadAttachments(it)
                        }
                    }
                }
                // Runs even for a null item, on the background scope; the empty LiveData is
                // returned at once and filled when loadReactions posts to it.
                viewModel.backgroundScope.launch {
                    viewModel.loadReactions(data = data, timeline = timeline)
                }
                data
            }
        }
    }

}
