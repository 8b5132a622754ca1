package app.globalsearch.model

/** One row of the search results: a result of some type, a suggestion or a "see all" row. */
interface SearchItem
