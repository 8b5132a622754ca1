package app.globalsearch.model

/** A suggested search term shown when a search has no results. */
data class SearchSuggestion(val title: String) : SearchItem
