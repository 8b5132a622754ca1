package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.pages.PageItem
import app.pages.PageListAdapter

/**
 * A row tap of a list adapter, picked by [kind]: 5 opens the tapped page of a page list
 * (PageListAdapter) through its click handler.
 */
class ItemClickLambda(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val owner: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                val adapter = owner as PageListAdapter
                // A row tapped while it is being removed has no position; the tap does nothing.
                val item = adapter.currentList?.getOrNull(holder.bindingAdapterPosition) as PageItem? ?: return Unit
                adapter.pageItemClickedHandler.onPageClicked(item.page)
            }
            else -> throw IllegalArgumentException("ItemClickLambda kind $kind")
        }
        return Unit
    }
}
