package app.timeline2

import androidx.lifecycle.Observer

/**
 * Observes one socket topic of the personal timeline (the paging callback registers type 1 for
 * timeline items and type 2 for shared items).
 */
class ResponseObserver(
    private val timelineViewModel: TimelineViewModel,
    private val observerType: Int,
) : Observer<Any?> {
    /**
     * A pushed item reloads the timeline's first page, so that it stands in the list.
     */
    override fun onChanged(value: Any?) {
        timelineViewModel.loadTimeline(false)
    }
}
