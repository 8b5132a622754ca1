package app.timeline2

import android.view.View
import app.chat.TimelineUIListItem

/**
 * The clicks of an insights survey row: kind 0 is its mark-as-read banner (the item is marked read),
 * kind 1 its action button (the survey's link opens). A row bound without an item ignores them.
 */
class MarkAsReadClickListener(
    val item: TimelineUIListItem?,
    val owner: MarkAsReadTimelineItemHolder,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val item = item ?: return
        when (kind) {
            0 -> owner.onClickMarkAsReadHeader.markAsRead(item)
            else -> item.timelineItem.payload?.surveyLink?.let { owner.linkMessageClickedHandler.onText(it) }
        }
    }
}
