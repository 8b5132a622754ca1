package app.search2

import android.view.View
import app.globalsearch.model.SearchItem

/** A result row's click: the search screen opens the result at [index]. */
class ResultItemClick(private val adapter: SearchResultsAdapter, private val item: SearchItem, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        (adapter.onClickSearchResult as SearchFragment).onItemSelected(item, index)
    }
}
