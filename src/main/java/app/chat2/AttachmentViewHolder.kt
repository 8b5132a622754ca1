package app.chat2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import app.model2.Attachment
import search.BaseResultViewHolder
import app.chat.ui.AttachmentView
import app.persistence.AttachmentMessageItem
import app.sync.AttachmentManager
import app.images.AvatarImageLoader
import app.text.TimeRenderer
import ui.list.ListItem

/**
 * Shows one attachment message and follows its transfer state while the holder is bound.
 */
internal class AttachmentViewHolder(
        context: Context,
        onAvatarClicked: OnAvatarClickListener,
        imageLoader: AvatarImageLoader,
        private val lifecycleOwner: LifecycleOwner,
        private val fileTransferManager: AttachmentManager,
        timeRenderer: TimeRenderer,
        channelType: ChannelType
) : BaseResultViewHolder(
        context,
        { AttachmentView(context, onAvatarClicked, imageLoader) },
        timeRenderer,
        channelType
) {

    private var currentAttachmentLiveData: MutableLiveData<Attachment>? = null

    override fun bind(item: ListItem?) {
        super.bindItem(item as AttachmentMessageItem?)

        (boundItem as AttachmentMessageItem?)?.let {
            val attachment = it.attachment
            (binding as AttachmentView).attachment = attachment

            // A recycled holder stops observing the previous attachment first, so earlier updates
            // cannot overwrite the new binding.
            currentAttachmentLiveData?.removeObserver(attachmentObserver)
            val newLiveData = fileTransferManager.observeAttachmentState(attachment).also { liveData ->
                liveData.observe(lifecycleOwner, attachmentObserver)
            }
            currentAttachmentLiveData = newLiveData
        }
    }

    // Each state update replaces the attachment shown in the view.
    private val attachmentObserver = Observer<Attachment> { att ->
        (binding as AttachmentView).attachment = att
    }
}
