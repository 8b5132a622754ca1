/*
 * Builds the mention list for one timeline target in two sequential steps: response tags are
 * computed on the view model's dispatcher, then relevant tags on the Default dispatcher. The
 * target is then posted together with both lists combined.
 */
package app.timeline.details

import app.model2.TimelineItemWithAttachment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergeTimelineContinuation(
    private val timelineItems: Ref.ObjectRef<List<Any>>,
    private val viewModel: TimelineDetailsViewModel,
    private val senderItems: Ref.ObjectRef<List<Any>>,
    private val liveData: androidx.lifecycle.MutableLiveData<TimelineItemWithMentions>,
    private val timelineTarget: TimelineItemWithAttachment
) {
    suspend operator fun invoke() {
        timelineItems.element = withContext(viewModel.dispatcher,
            ExtractResponseTagsContinuation(timelineTarget, viewModel, null) as suspend CoroutineScope.() -> List<Any>)
        senderItems.element = withContext(Dispatchers.Default,
            ExtractRelevantTagsContinuation(timelineTarget, viewModel, null) as suspend CoroutineScope.() -> List<Any>)
        // Sender tags come first in the concatenation, so sender tags [a] and response tags [b, c]
        // post [a, b, c]. Both lists also remain in the shared Ref holders after posting.
        liveData.postValue(
            TimelineItemWithMentions(timelineTarget, senderItems.element + timelineItems.element)
        )
    }
}
