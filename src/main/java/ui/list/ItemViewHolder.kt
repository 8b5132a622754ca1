package ui.list

import android.view.View

/**
 * Base view holder for list items.
 */
abstract class ItemViewHolder(
    @JvmField val view: View
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    /**
     * Called for each item shown. Subclasses map the fields of the ListItem onto view.
     */
    abstract fun bind(item: ListItem?)

    /** Called when the holder's row is recycled; a holder that keeps what it bound lets go of it here. */
    open fun onViewRecycled() {
    }
}
