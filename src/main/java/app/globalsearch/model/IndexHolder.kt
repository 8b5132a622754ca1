package app.globalsearch.model

/** One group of search results: its type (none for suggestions), the server's total and the items. */
data class IndexHolder(@JvmField val searchType: SearchType?, val count: Int, val items: List<Any?>?)
