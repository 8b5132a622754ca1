package app.chat2

import android.view.ViewGroup
import app.chat.AvatarClickHandler
import app.model2.Attachment
import app.model2.Contact
import com.quaranix.messenger.android.CoyoApplication
import app.notification2.NotificationTextFormatter
import app.text.TimeRenderer
import kotlinx.coroutines.Dispatchers
import ui.list.ItemViewHolder

/**
 * The chat screen's message rows by the adapter's kind: an audio message with its player, an image
 * as its preview, another attachment as its file row, any other as its text. A
 * row's avatar opens the sender's contact, its links open as the screen opens them.
 */
class MessageViewHolders(private val activity: ChannelActivity) : (ViewGroup, Int) -> ItemViewHolder {

    private val onAvatarClicked = object : AvatarClickHandler {
        override fun onAvatarClicked(contact: Contact?) {
            contact?.let { activity.onContactClicked(it) }
        }
    }

    // A GIF's play button opens the GIF in the image viewer.
    private val onGifPreviewClicked = object : DataHolder {
        override fun showGifPreview(attachment: Attachment) {
            attachment.downloadUrl?.let { activity.navigator.openImageFromUrl(it, attachment.originalMimeType) }
        }
    }

    override fun invoke(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        ChannelMessageAdapter.AUDIO -> AudioMessageViewHolder(
            activity, onAvatarClicked, activity.viewModel.fileTransferManager, activity, activity,
            activity.avatarImageLoader, TimeRenderer(activity), activity.channelType, Dispatchers.Main
        )
        ChannelMessageAdapter.FILE -> AttachmentViewHolder(
            activity, onAvatarClicked, activity.avatarImageLoader, activity, activity.viewModel.fileTransferManager,
            TimeRenderer(activity), activity.channelType
        )
        ChannelMessageAdapter.IMAGE -> AttachmentPreviewPresenter(
            activity, onAvatarClicked, onGifPreviewClicked, activity.channelId, activity, activity.avatarImageLoader,
            activity.viewModel.errorHandler, TimeRenderer(activity), activity.channelType,
            (activity.application as CoyoApplication).previewManager, activity.viewModel.fileTransferManager, Dispatchers.Main
        )
        ChannelMessageAdapter.NOTIFICATION -> NotificationMessageViewHolder(activity, NotificationTextFormatter(activity.resources))
        else -> ChannelMessageViewHolder(
            activity, onAvatarClicked, NotificationTextFormatter(activity.resources), activity,
            TimeRenderer(activity), activity.channelType, activity.markwon, activity.avatarImageLoader
        )
    }
}
