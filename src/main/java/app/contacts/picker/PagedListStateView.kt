package app.contacts.picker

/** A screen with a paged list that shows a loading, an empty or a filled state. */
interface PagedListStateView {
    fun showLoadingState()
    fun showEmptyState()
    fun showFilledState()
}
