/*
 * Binds a channel message row that shows a file attachment, and keeps the row's transfer control
 * in step with that attachment's socket state. The view factory given to the base class builds a
 * FileAttachmentView and inflates the attachment info layout into its message bubble. On each bind
 * the holder stops observing the previous attachment's status before it observes the new one. That
 * way a recycled row reacts only to the attachment it currently shows.
 */
package app.chat2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import app.sync.SocketState
import search.BaseResultViewHolder
import app.chat.ui.FileAttachmentView
import app.chat.ChannelMessage
import app.databinding.AttachmentInfoBinding
import app.sync.AttachmentManager
import app.images.AvatarImageLoader
import app.text.TimeRenderer
import ui.list.ListItem

internal class AttachmentViewHolder(
        context: Context,
        onAvatarClicked: AvatarClickListener,
        imageLoader: AvatarImageLoader,
        private val lifecycleOwner: LifecycleOwner,
        private val fileTransferManager: AttachmentManager,
        timeRenderer: TimeRenderer,
        channelType: ChannelType
) : BaseResultViewHolder(
        context,
        {
            FileAttachmentView(context, onAvatarClicked::onAvatarClicked, {}, imageLoader).apply {
                binding = AttachmentInfoBinding.inflate(LayoutInflater.from(context), messageBubble, true)
            }
        },
        timeRenderer,
        channelType
) {

    // The status stream observed for the bound attachment; null until a message is first bound.
    private var currentAttachmentLiveData: LiveData<SocketState>? = null

    override fun bind(item: ListItem?) {
        super.bindItem(item as ChannelMessage?)

        (boundItem as ChannelMessage?)?.let {
            val attachment = it.attachment
            (view as FileAttachmentView).attachment = attachment

            // Without this removal, a recycled holder would still get updates for an earlier
            // attachment, and those updates would overwrite the status of the one now shown.
            currentAttachmentLiveData?.removeObserver(attachmentObserver)
            // Observed under lifecycleOwner, so updates stop when that owner is destroyed.
            val newLiveData = fileTransferManager.transferStatus(attachment).also { liveData ->
                liveData.observe(lifecycleOwner, attachmentObserver)
            }
            currentAttachmentLiveData = newLiveData
        }
    }

    // Each state update shows the attachment's control for it.
    private val attachmentObserver = Observer<SocketState> { state ->
        (view as FileAttachmentView).fileTransferStatus = state
    }
}
