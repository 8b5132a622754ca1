package app.lifecycle2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import app.callbacks.PageFileAction
import app.chat.ui.EventObserver
import app.chat2.AttachmentViewModel
import app.chat2.ChannelMessageAdapter
import app.chat2.MediaItemBase
import app.databinding.SwipeEmptyStateBinding
import app.homepage.HomepageFragment
import app.model2.Attachment
import app.response.ResponseUtils
import app.sync.ConnectedState
import app.sync.SocketState
import app.sync.StoppedState
import com.quaranix.messenger.android.views.AttachmentDocs

/**
 * Kinds of ValueObserver, an R8-merged observer class, that no file of the tree creates (1: a pending
 * single event, 2: a document's download once the socket is up). They go back into ValueObserver as a creating
 * site comes in.
 */
class MergedValueObserver(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                // Forwards the value only while an event is pending
                val event = first as SingleEventLiveData<*>
                val call = second as Observer<Any?>
                val pendingField = SingleEventLiveData::class.java.getDeclaredField("pending")
                pendingField.isAccessible = true
                val pending = pendingField.get(event) as AtomicBoolean
                // compareAndSet clears the pending flag atomically, so each pending event reaches
                // call at most once, even when several observers see the same value.
                if (pending.compareAndSet(true, false)) {
                    call.onChanged(value)
                }
            }
            2 -> {
                val docs = first as AttachmentDocs
                val attachment = second as Attachment
                val state = value as SocketState
                // Only connected or stopped socket states trigger the work; every other state is
                // ignored.
                if (state == ConnectedState || state == StoppedState) {
                    val fileSharingManager = docs.fileSharingManager
                    // Uses observeForever, so it has no lifecycle owner and is never removed from
                    // here.
                    ResponseUtils.observeForever(
                            fileSharingManager.downloadAndObserve(attachment, PageFileAction(fileSharingManager, attachment, 1)),
                            EventObserver(0))
                }
            }
        }
    }
}
