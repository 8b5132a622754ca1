/*
 * Floats an inflated channel layout over the message list as a RecyclerView decoration. It is
 * attached to the child whose adapter position equals maxPosition. The constructor registers the
 * behavior as an observer of the activity's lifecycle. It also subscribes two observers to view
 * model data, with the activity as owner; these observers receive this behavior and may update its
 * positions and counts. The resumed flag follows the activity's pause and resume events.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ScreenObserver
import app.chat.ui.CustomFrameLayout
import com.quaranix.messenger.android.R
import kotlinx.coroutines.Job

class FloatingChannelBehavior(
    val activity: ChannelChatActivity,
    adapter: ChannelMessageAdapter,
    viewModel: AttachmentViewModel,
    val channelId: String
) : FloatingViewDecoration(), LifecycleObserver {
    var job: Job? = null
    var maxPosition: Int
    var minPosition: Int
    val listView: CustomFrameLayout
    var resumed: Boolean = false
    var visibleCount = 0

    /** The screen whose lifecycle and scope the behavior's observers and scrolls run in. */
    val owner: ChannelChatActivity get() = activity

    override fun getDecorationView(): View {
        return listView
    }

    override fun shouldDecorate(child: View, parent: RecyclerView): Boolean {
        val i: Int = this.maxPosition
        // Needs a non-negative maxPosition and a nonzero visibleCount. With the initial
        // Int.MAX_VALUE, no child matches.
        return i >= 0 && this.visibleCount != 0 && i == getViewPosition(child)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Unregisters itself so the destroyed activity's lifecycle keeps no reference to it.
        activity.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPaused() {
        resumed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResumed() {
        resumed = true
    }

    init {
        listView = CustomFrameLayout(activity, null, 0, 0)
        maxPosition = Int.MAX_VALUE
        minPosition = Int.MAX_VALUE
        // Inflating with attach set to true puts the layout inside listView, which
        // getDecorationView returns.
        LayoutInflater.from(activity)
            .inflate(R.layout.channel_floating_layout_new, this.listView, true)
        activity.lifecycle.addObserver(this)
        viewModel.channelState.observe(
            activity,
            ChannelObserver(
                viewModel, this, adapter, 0
            )
        )
        viewModel.observeChannel(channelId).observe(
            activity,
            ScreenObserver(
                this, 23
            )
        )
    }
}
