/*
 * Builds lazy values for SearchFilterFragment by tag: a smooth-scrolling layout manager, the host
 * activity, or a header decoration over the fragment's adapter.
 */
package search

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class FilterLazyFactory<T>(
    val fragment: SearchFilterFragment,
    val tag: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (tag) {
            0 -> SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, 30)
            1 -> fragment.requireActivity()
            else -> FilterHeaderDecoration(fragment.requireContext(), fragment.filterAdapter)
        } as T
    }
}
