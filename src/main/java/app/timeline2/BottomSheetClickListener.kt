package app.timeline2

import android.view.View

class BottomSheetClickListener(
    private val bottomSheet: TimelineBottomSheet,
    private val clickAction: Int,
) : View.OnClickListener {
    /**
     * Each action forwards moreOptionItem to the matching callback, then calls S0 on the sheet.
     */
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                bottomSheet.callback.onSecondaryAction(bottomSheet.moreOptionItem)
                bottomSheet.S0()
            }

            1 -> {
                bottomSheet.callback.onEditSelected(bottomSheet.moreOptionItem)
                bottomSheet.S0()
            }

            2 -> {
                bottomSheet.callback.onDeleteSelected(bottomSheet.moreOptionItem)
                bottomSheet.S0()
            }

            else -> {
                bottomSheet.callback.onPinSelected(bottomSheet.moreOptionItem)
                bottomSheet.S0()
            }
        }
    }
}
