package app.chat.ui

/**
 * What a list shows: the progress bar while loading, the list itself, or its empty view.
 */
enum class LoadState {
    LOADING,
    NORMAL,
    EMPTY_STATE,
}
