/*
 * Runnable for deferred UI changes on the wiki detail fragment: clickType 0 shows the progress
 * container, and any other value collapses the bottom sheet on the loading overlay.
 */
package app.wiki

import app.chat.ui.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WikiDetailsTask(
    private val fragment: WikiDetailFragment,
    private val clickType: Int
) : Runnable {
    override fun run() {
        when (clickType) {
            0 -> {
                ViewUtils.setVisible(fragment.binding.progressContainer, true)

            }

            1 -> {
                // BottomSheetBehavior.from throws unless loadingOverlay's layout params carry a
                // BottomSheetBehavior.
                val sheetBehavior = BottomSheetBehavior.from(fragment.binding.loadingOverlay)
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            else -> {
                val sheetBehavior = BottomSheetBehavior.from(fragment.binding.loadingOverlay)
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
