package app.globalsearch.model

/** The "see all" row after a group of results of [searchType]. */
data class SearchMoreItem(val searchType: SearchType) : SearchItem
