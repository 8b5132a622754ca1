package app.fileDetails.viewmodel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity

/**
 * Runs once the keyboard has closed after a drag of the file details' comment sheet started
 * (SheetStateListener posts it 200 ms later): the sheet goes down to its collapsed state.
 */
internal class CommentStateRunnable(private val activity: FileDetailsActivity, private val type: Int) : Runnable {
    override fun run() {
        BottomSheetBehavior.from(activity.binding.contentFrame).state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
