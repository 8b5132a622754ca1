package app.runnables

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity

/**
 * Posted by a click on the file details' social bar while its sheet is expanded (kind 0): collapses
 * the sheet once the keyboard has had time to close.
 */
class BottomSheetRunnable(private val activity: FileDetailsActivity, private val kind: Int) : Runnable {
    override fun run() {
        BottomSheetBehavior.from(activity.binding.bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
