package search

/** Marks the activity that hosts the search results fragment (SearchActivity). */
interface SearchHost

/** SearchFragment's name for its host. */
typealias ReadInput = SearchHost

/** SearchFilterFragment's name for its host. */
typealias SearchViewModel2 = SearchHost
