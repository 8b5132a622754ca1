package app.recycler

/** Where a list should scroll on its next update: back to the first row or on to the latest one. */
enum class ScrollPosition {
    SCROLL_TO_FIRST_POSITION,
    SCROLL_TO_LATEST_POSITION,
}
