package app.timeline.details

import android.view.View
import androidx.core.view.isVisible

/**
 * Observer body of the story post screen: kind 1 shows [view] once the observed item is loaded
 * (a non-null value) and hides it while there is none.
 */
class ViewStateConsumer(private val view: View, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        view.isVisible = value != null
    }
}

/**
 * A tap on the story's comment toggle row loads the comments of [contentId] and shows them.
 */
fun TimelineItemFragment.onCommentVisibilityChanged(contentId: String) {
    viewModel.loadPostComments(contentId)
    viewModel.contentLiveData.value = true
}
