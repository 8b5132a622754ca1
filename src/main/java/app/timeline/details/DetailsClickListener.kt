/*
 * Handles taps on the timeline details screen. A listener built with which 0 goes back. Any other
 * value reloads the activity's current timeline item in the view model's scope.
 */
package app.timeline.details

import android.view.View
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import kotlinx.coroutines.launch

class DetailsClickListener(private val activity: TimelineDetailsActivity, private val which: Int) : View.OnClickListener {
    override fun onClick(source: View) {
        if (which == 0) {
            activity.onBackPressed()
        } else {
            val currentItem = activity.currentItem
            val timelineItem = currentItem?.timelineItem
            // Nothing is launched while no item is shown.
            if (timelineItem != null) {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    refreshTimelineCoroutine(viewModel, timelineItem)
                }
            }
        }
    }
}
