/*
 * Builds lazy values for SearchFragment by tag: the host activity, a smooth-scrolling layout
 * manager, a results adapter wired to the fragment, or otherwise a filter adapter. The return type
 * is Any, so each caller casts to the type its tag builds.
 */
package search

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class SearchLazyFactory(
    val fragment: SearchFragment,
    val tag: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (tag) {
            0 -> fragment.requireActivity()
            1 -> SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, 30)
            2 -> SearchResultsAdapter(
                    fragment,
                    fragment.viewModelFactory,
                    fragment,
                    fragment
                )
            else -> SearchFilterAdapter(fragment)
        }
    }
}
