/*
 * Registers itself on the activity's lifecycle when constructed. It attaches its scroll listener
 * to the message list on start, detaches it on stop, and unregisters itself on destroy.
 */
package app.chat2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ScrollCallback

class MessageListLifecycleObserver constructor(val channelActivity: ChannelChatActivity) :
    DefaultLifecycleObserver {
    companion object

    var scrollState: ScrollState = ScrollState.NONE
    val scrollListener = ScrollCallback(this, 6)

    init {
        // If the lifecycle is already started, adding the observer delivers onStart at once, which
        // attaches the listener.
        channelActivity.lifecycle?.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        channelActivity?.binding?.messageListView?.addOnScrollListener(scrollListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        channelActivity?.binding?.messageListView?.removeOnScrollListener(scrollListener)
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        channelActivity.lifecycle?.removeObserver(this)
    }
}
