package app.timeline2

import android.view.View
import app.model2.TimelineItem
import app.moreoptions.MoreOptionItem

/** Receives the row that the user picks in an item's more-options sheet (TimelineBottomSheet). */
interface MoreOptionListener {
    /** The row that the sheet always shows (the timeline shares the item's link there). */
    fun onSecondaryAction(moreOptionItem: MoreOptionItem)

    fun onEditSelected(moreOptionItem: MoreOptionItem)

    fun onDeleteSelected(moreOptionItem: MoreOptionItem)

    fun onPinSelected(moreOptionItem: MoreOptionItem)

    /** The more-options icon of [item]'s header was tapped; the listener opens the sheet. */
    fun onMoreOptionClicked(item: TimelineItem?, view: View) {}
}
