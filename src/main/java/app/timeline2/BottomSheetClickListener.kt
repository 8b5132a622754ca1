/*
 * Turns a click on a bottom-sheet row into a call on the sheet's listener, chosen by the integer
 * action fixed at construction.
 */
package app.timeline2

import android.view.View

class BottomSheetClickListener(
    private val bottomSheet: TimelineBottomSheet,
    private val clickAction: Int,
) : View.OnClickListener {
    /**
     * Each action forwards moreOptionItem to the matching callback, then dismisses the sheet.
     */
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                bottomSheet.callback.onSecondaryAction(bottomSheet.moreOptionItem)
                bottomSheet.dismiss()
            }

            1 -> {
                bottomSheet.callback.onEditSelected(bottomSheet.moreOptionItem)
                bottomSheet.dismiss()
            }

            2 -> {
                bottomSheet.callback.onDeleteSelected(bottomSheet.moreOptionItem)
                bottomSheet.dismiss()
            }

            else -> {
                // Every value except 0, 1 and 2 lands here, so the pin row's action 3 and any
                // other number both call onPinSelected.
                bottomSheet.callback.onPinSelected(bottomSheet.moreOptionItem)
                bottomSheet.dismiss()
            }
        }
    }
}
