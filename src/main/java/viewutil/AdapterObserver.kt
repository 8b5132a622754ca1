package viewutil

import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchResultsAdapter

/**
 * Lets the search results restore their scroll state as soon as the first rows are inserted, then
 * unregisters itself ([kind] names the caller's list).
 */
class AdapterObserver(private val adapter: SearchResultsAdapter, val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        SearchResultsAdapter.allowScrolling(adapter)
        adapter.unregisterAdapterDataObserver(this)
    }
}
