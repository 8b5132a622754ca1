package app.timeline2

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Posts the timeline's paged-list changes to [adapter], each position shifted by one while the
 * create-item card heads the list (kind 6: the paged list's positions do not count that card).
 * [kind] 27 is the adapter's other wrapper, which only holds the adapter.
 */
class HeaderListUpdateCallback(val adapter: TimelineAdapter, val kind: Int) : ListUpdateCallback {

    private val offset get() = if (adapter.showsCreateItemCard) 1 else 0

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position + offset, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position + offset, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition + offset, toPosition + offset)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position + offset, count, payload)
    }
}
