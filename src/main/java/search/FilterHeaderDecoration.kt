/*
 * Draws a floating header above the first row of each filter group, reusing one FilterHeaderView
 * for every header. shouldDecorate picks the rows that start a group. onDecorateChild fills the
 * shared view's texts for that row's group, and getDecorationView returns the same view. All three
 * read FilterAdapter.filters by adapter position.
 */
package search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat2.FloatingViewDecoration
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.search.SearchFilterGroup

class FilterHeaderDecoration(context: Context, private val adapter: FilterAdapter) :
    FloatingViewDecoration() {

    private val headerView: FilterHeaderView = FilterHeaderView(context)

    override fun onDecorateChild(child: View, parent: RecyclerView) {
        val position = parent.getChildAdapterPosition(child)
        val filter = adapter.filters[position]

        // Only CATEGORIES sets texts. For any other group, the shared view keeps whatever it
        // showed last.
        when (filter.group) {
            SearchFilterGroup.CATEGORIES -> {
                headerView.setFilterTitle(parent.resources.getString(R.string.SearchFilter_Categories))
                headerView.setFilterDescription(parent.resources.getString(R.string.SearchFilter_CategoryDescription))
            }
            else -> { /* noop */
            }
        }
    }

    override fun getDecorationView(): View = headerView

    override fun shouldDecorate(child: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(child)

        // Position 0 always starts a group. For groups [A, A, B], positions 0 and 2 are decorated.
        // A child with position -1 gives two nulls, which compare equal, so it gets no header.
        return if (position == 0) {
            true
        } else {
            val previousFilter = if (position > 0) adapter.filters[position - 1] else null
            val currentFilter = if (position >= 0) adapter.filters[position] else null

            previousFilter?.group != currentFilter?.group
        }
    }
}
