/*
 * Returns the activity's view model provider factory for index 0, its view model store for 1, and
 * its default creation extras otherwise.
 */
package search

import com.quaranix.messenger.android.feature.search.SearchActivity

internal class SearchActivityAccessor(
    val activity: SearchActivity,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
