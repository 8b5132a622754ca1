package actions

import android.view.View
import app.globalsearch.model.SearchMoreItem
import app.search2.SearchFragment
import app.search2.SearchResultsAdapter

/** A "see all" row's click: the search screen filters by the row's type ([kind] names the row kind). */
class ItemClickAction(val kind: Int, private val adapter: SearchResultsAdapter, private val item: SearchMoreItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        (adapter.onClickShowAll as SearchFragment).onSeeAllClicked(item)
    }
}
