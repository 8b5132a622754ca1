package app.search2

/** The host of the global-search results that takes a "see all" row's click (SearchFragment). */
interface ShowAllClickHandler

/** The host of the global-search results that takes a result row's click (SearchFragment). */
interface SearchResultClickHandler

/** SearchFragment names the handlers it implements so. */
typealias ActivityDocumentAppBinding = ShowAllClickHandler
typealias SearchFragmentListener = SearchResultClickHandler
