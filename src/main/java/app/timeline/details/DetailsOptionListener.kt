package app.timeline.details

import app.moreoptions.MoreOptionItem
import app.timeline2.MoreOptionListener

/**
 * The more-options rows as the timeline details screens handle them: the sheet's rows (see
 * [MoreOptionListener]) reach delete, edit (the report screen, as the timeline's report row) and copy-link.
 */
interface DetailsOptionListener : MoreOptionListener {
    fun onDeleteOptionSelected(moreOptionItem: MoreOptionItem)

    fun onReportOptionSelected(moreOptionItem: MoreOptionItem)

    fun onEditOptionSelected(moreOptionItem: MoreOptionItem)

    fun onCopyLinkOptionSelected(moreOptionItem: MoreOptionItem)

    override fun onDeleteSelected(moreOptionItem: MoreOptionItem) = onDeleteOptionSelected(moreOptionItem)

    override fun onEditSelected(moreOptionItem: MoreOptionItem) = onEditOptionSelected(moreOptionItem)

    override fun onSecondaryAction(moreOptionItem: MoreOptionItem) = onCopyLinkOptionSelected(moreOptionItem)

    override fun onPinSelected(moreOptionItem: MoreOptionItem) {}
}
