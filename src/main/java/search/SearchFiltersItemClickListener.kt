package search

import com.quaranix.messenger.android.io.persistence.data.SearchFilter

/** Told when the user removes a selected filter from the row above the search results. */
interface SearchFiltersItemClickListener {
    fun onFilterRemoved(searchFilter: SearchFilter)
}

/** SearchFragment's name for the same listener. */
typealias IdHolder = SearchFiltersItemClickListener
