package app.timeline2

import app.moreoptions.MoreOptionItem

/** Receives the action that the user picks in a timeline item's options. */
interface MoreOptionsListener {
    fun onEditOption(moreOptionItem: MoreOptionItem)

    fun onCopyLinkOption(moreOptionItem: MoreOptionItem)

    fun onReportOption(moreOptionItem: MoreOptionItem)

    fun onDeleteOption(moreOptionItem: MoreOptionItem)
}
