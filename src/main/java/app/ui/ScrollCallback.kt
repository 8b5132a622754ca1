/*
 * Any kind other than 6 makes every scroll state change a no-op, so the target is read only for
 * kind 6.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.chat2.MessageListLifecycleObserver
import app.chat2.ScrollState

/** The message list's scroll listener (kind 6): keeps the list's scroll state in its MessageListLifecycleObserver. */
class ScrollCallback(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            // With kind 6 the target must be a MessageListLifecycleObserver, or this cast throws;
            // idle and any other state become NONE.
            6 -> (target as MessageListLifecycleObserver).scrollState = when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> ScrollState.DRAGGING
                RecyclerView.SCROLL_STATE_SETTLING -> ScrollState.SETTLING
                else -> ScrollState.NONE
            }
        }
    }
}
