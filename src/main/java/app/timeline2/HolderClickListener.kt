package app.timeline2

import android.view.View

/**
 * Clicks on a timeline row's views that open the row's bound item, by kind: 1 (the post's content)
 * opens the item's details, any other kind (0 the whole row, 29 a shared page's card) opens the item
 * as the row's own click does. Nothing happens while no item is bound.
 */
class HolderClickListener(
    private val holder: TimelineViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ItemClickListener(holder.boundItem, holder, if (kind == 1) 1 else 0).onClick(view)
    }
}
