package app.timeline

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity

/**
 * Posted 200 ms after a drag of the timeline details' comment sheet started with the keyboard open
 * (SheetStateListener): collapses the sheet once the keyboard has closed.
 */
class TimelineRunnable(private val activity: TimelineDetailsActivity, private val kind: Int) : Runnable {
    override fun run() {
        BottomSheetBehavior.from(activity.binding.fragmentContainer).state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
