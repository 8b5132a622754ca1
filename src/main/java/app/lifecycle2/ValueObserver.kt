/*
 * Reacts to observed values for three callers chosen by type. Kind 0 reopens a channel adapter's
 * click lock via an emitted owner, kind 3 shows a homepage's widgets, and any other kind adds a
 * media item to a voice recorder when the socket state allows.
 */
package app.lifecycle2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.chat2.AttachmentViewModel
import app.chat2.ChannelMessageAdapter
import app.chat2.MediaItemBase
import app.databinding.SwipeEmptyStateBinding
import app.feed.widget.WidgetAdapter
import app.homepage.HomepageFragment
import app.sync.ConnectedState
import app.sync.SocketState
import app.sync.StoppedState

class ValueObserver(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val clickLock = (first as ChannelMessageAdapter).clickLock
                val releaseOn = second as List<Lifecycle.Event>
                val owner = value as LifecycleOwner?
                if (owner != null) {
                    ClickLockObserver(clickLock, owner, releaseOn)
                } else {
                    // A null value means there is no owner to wait on, so the lock opens at once.
                    clickLock.flag.set(true)
                }
            }
            3 -> {
                val titleText = (first as SwipeEmptyStateBinding).titleText
                val fragment = second as HomepageFragment
                val widgets = value as List<Nothing>
                // The empty-state title shows only when there are no widgets, and the list is
                // passed on either way.
                if (widgets.isEmpty()) {
                    titleText.visibility = View.VISIBLE
                } else {
                    titleText.visibility = View.GONE
                }
                (fragment.adapter as WidgetAdapter).setWidgets(widgets)
            }
            else -> {
                val viewModel = first as AttachmentViewModel
                val item = second as MediaItemBase
                val state = value as SocketState
                // Only the connected and stopped state instances add the item.
                if (state == ConnectedState.INSTANCE || state == StoppedState.INSTANCE) {
                    viewModel.voiceRecorder.add(item)
                }
            }
        }
    }
}
