package app.timeline2

import androidx.recyclerview.widget.RecyclerView

/** Scroll listener that hands each scroll state change of a list to [onStateChanged]. */
class TimelineScrollListener(
    private val onStateChanged: (RecyclerView, Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onStateChanged(recyclerView, newState)
    }
}
