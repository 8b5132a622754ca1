/*
 * Fetches the search filters for the view model's search domain and posts them to filterSelection
 * with an "ALL" entry first. Any exception goes to the view model's error handler, and nothing is
 * posted.
 */
package search

import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.feature.search.SearchFilterTypes
import com.quaranix.messenger.android.io.persistence.data.SearchFilter

class FilterLoader(
    private val viewModel: SearchViewModel
) {
    suspend fun load() {
        try {
            // Filters already loaded are kept, so repeated calls make no request.
            if (viewModel.filterSelection.value != null) {
                return
            }
            val filterType = when (viewModel.searchDomain) {
                SearchDomain.COMMUNITY -> SearchFilterTypes.COMMUNITY
                SearchDomain.PAGE -> SearchFilterTypes.PAGE
            }.value
            val filters = viewModel.searchRepository.api.getFilters(filterType)
                .body()
                ?.map { SearchFilter(it.id, it.created, it.modified, it.name) }
                ?.toMutableList()
                ?: mutableListOf()
            // A null body still yields a list holding just "ALL", so the posted list is never
            // empty.
            filters.add(0, SearchFilter("ALL", name = ""))
            viewModel.filterSelection.postValue(filters)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }

    }
}
