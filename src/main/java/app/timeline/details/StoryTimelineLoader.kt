/*
 * Loads a standalone story for the view model's post id, using the stored access token and the
 * resolution name uppercased with Locale.ROOT. It then loads the story's publisher as the sender
 * and posts the converted item with an empty mention list.
 */
package app.timeline.details

import app.lifecycle2.DimensionUtils
import java.util.Locale

class StoryTimelineLoader(
    private val viewModel: TimelineDetailsViewModel,
    private val senderLiveData: androidx.lifecycle.MutableLiveData<TimelineItemWithMentions>
) {
    suspend operator fun invoke() {
        val storyRepository = viewModel.storyRepository
        val storyAccessToken = viewModel.sharedPrefsStorage.getAccessToken()
        val resolution = DimensionUtils.getResolutionName(viewModel.resources).uppercase(
            Locale.ROOT
        )
        val storyStandAloneResponse = storyRepository.loadStoryStandAlone(viewModel.commsPostId, storyAccessToken, resolution)
        // The sender lookup needs the publisher id, so it is skipped when the story load returned
        // null.
        val senderResponse = (if (storyStandAloneResponse == null) null else storyRepository.loadSender(storyStandAloneResponse.publisher.id))
        // Nothing is posted unless both loads return a value.
        if (storyStandAloneResponse != null && senderResponse != null) {
            senderLiveData.postValue(
                TimelineItemWithMentions(
                    storyStandAloneResponse.toTimelineItemWithAttachment(senderResponse),
                    emptyList<Any?>()
                )
            )
        }
    }
}
