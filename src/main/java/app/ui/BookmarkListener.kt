package app.ui

/** Receives the taps on a saved bookmark's poll button. */
interface BookmarkListener {
    /** The poll of the bookmarked timeline item [timelineId] (its file [fileId]) was tapped. */
    fun onPollClicked(timelineId: String?, fileId: String?)
}
