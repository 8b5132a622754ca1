package app.search2

import kotlinx.coroutines.flow.update

class ClearSearchAction(
    val fragment: SearchFragment,
    val kind: Int
) : () -> Any {
    /**
     * Kind 0 clears recently viewed searches and kind 1 clears recent queries. Any other kind only
     * returns the image loader.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val viewModel = fragment.viewModel
            viewModel.sharedPrefsStorage.preferences.getString(
                "recent_viewed_searches",
                ""
            )
                .delete()
            // The list is reloaded from storage after the removal, so the state shows the cleared
            // value (an empty stored text could not be read as a list).
            viewModel.recentlyViewedState.update { viewModel.loadRecentlyViewedSearches() }
            fragment.updateEmptyState(true)
            Unit
        }

        1 -> {
            val viewModel = fragment.viewModel
            val sharedPref = viewModel.sharedPrefsStorage
            sharedPref.preferences.getStringSet("recent_searches", emptySet())
                .set(emptySet())
            // The filter state is refreshed from the now-empty stored set.
            viewModel.filterState.update { sharedPref.getRecentSearches() }
            fragment.updateEmptyState(true)
            Unit
        }

        else -> fragment.imageLoader
    }
}
