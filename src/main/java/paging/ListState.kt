package paging

/** What a paged list holds: not loaded yet, loaded and empty, or loaded with items. */
enum class ListState {
    INIT,
    EMPTY,
    WITH_DATA
}
