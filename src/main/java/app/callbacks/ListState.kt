package app.callbacks

/** The load state of the channel list's search; NONE while no search has run. */
enum class ListState {
    NONE,
}
