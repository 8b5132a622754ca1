/*
 * Answers the selection library's questions from the RecyclerView as it is at the time of each
 * call. Keys are the labels of the ChannelItem rows in the ChannelsAdapter's current list, and a
 * touch point is mapped to the child view under it and then to that view's adapter position. Drag
 * scrolling goes straight to the view. Nothing is cached, and an adapter of any other kind reads
 * as an empty list.
 */
package app.channels.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.model2.ChannelItem
import u4.GestureDelegate
import u4.ItemDetails
import u4.ItemDetailsLookup
import u4.ItemKeyProvider
import u4.ScrollHost

/**
 * What the channel list's selection reads of its RecyclerView, by kind: 0 the keys (channel labels)
 * by adapter position, 1 the channel under a touch point, 2 the position a drag has reached; the
 * Char form scrolls the list for drag selection.
 */
internal class ChannelSelectionSupport(
    private val recyclerView: RecyclerView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ItemKeyProvider<String>, ItemDetailsLookup<String>, GestureDelegate, ScrollHost {

    constructor(recyclerView: RecyclerView, @Suppress("UNUSED_PARAMETER") scroll: Char) : this(recyclerView, -1)

    private val items: List<Any?>
        get() = (recyclerView.adapter as? ChannelsAdapter)?.currentList ?: emptyList()

    /**
     * Rows that are not channels and positions outside the list have no key, so they can't be
     * selected.
     */
    override fun getKey(position: Int): String? = (items.getOrNull(position) as? ChannelItem)?.getLabel()

    /**
     * Gives -1 when no row has the key; if two rows share a label, the first one wins.
     */
    override fun getPosition(key: String): Int = items.indexOfFirst { (it as? ChannelItem)?.getLabel() == key }

    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(child)
        val key = if (position >= 0) getKey(position) else null
        return if (key == null) null else ItemDetails(position, key)
    }

    override fun getItemPosition(e: MotionEvent): Int {
        recyclerView.findChildViewUnder(e.x, e.y)?.let { return recyclerView.getChildAdapterPosition(it) }
        val count = recyclerView.childCount
        if (count == 0) return RecyclerView.NO_POSITION
        val first = recyclerView.getChildAt(0)
        val last = recyclerView.getChildAt(count - 1)
        // A drag above the first visible row gives that row and a drag below the last gives the
        // last row, so the selection keeps growing at the edges; a point level with the rows but
        // on no child gives NO_POSITION.
        return when {
            e.y < first.top -> recyclerView.getChildAdapterPosition(first)
            e.y > last.bottom -> recyclerView.getChildAdapterPosition(last)
            else -> RecyclerView.NO_POSITION
        }
    }

    override fun getViewHeight(): Int = recyclerView.height

    override fun scrollBy(dy: Int) = recyclerView.scrollBy(0, dy)

    override fun runAtNextFrame(r: Runnable) = recyclerView.postOnAnimation(r)

    override fun removeCallback(r: Runnable) {
        recyclerView.removeCallbacks(r)
    }
}
