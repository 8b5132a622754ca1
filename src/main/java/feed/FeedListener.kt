package feed

/** A feed screen that is told when it shows (its tab is selected) and scrolls to its top. */
interface FeedListener {
    fun onShown() {}

    fun scrollToTop()
}
