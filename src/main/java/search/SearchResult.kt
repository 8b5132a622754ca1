package search

import androidx.paging.PagedList

/** One search's results as the search screen lists them: a paged list of [SearchableItem]s (pages or communities). */
typealias SearchResult = PagedList<Any>
