package app.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.callbacks.LinkClickListener
import app.callbacks.TextCallback
import app.chat.ui.AudioMessageView
import app.chat.AvatarClickHandler
import app.chat.ui.TextMessageView
import app.databinding.TextPairBinding
import app.images.AvatarImageLoader
import app.sync.AttachmentManager

/**
 * Builds the row view of a chat message holder. Kind 16: a text message (its text inflated into
 * the bubble); kind 5: an audio message's player, its file loaded through [fileTransferManager]. Avatar and link taps
 * go to [onAvatarClicked] and [onLinkClicked].
 */
class MessageItemActions(
    private val onAvatarClicked: AvatarClickHandler,
    private val onLinkClicked: TextCallback,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val imageLoader: AvatarImageLoader,
    private val kind: Int,
) : (Context) -> View {

    private var fileTransferManager: AttachmentManager? = null

    constructor(
        onAvatarClicked: AvatarClickHandler,
        onLinkClicked: LinkClickListener,
        context: Context,
        fileTransferManager: AttachmentManager,
        imageLoader: AvatarImageLoader,
        kind: Int,
    ) : this(onAvatarClicked, TextCallback(onLinkClicked::onLinkClicked), context, imageLoader, kind) {
        this.fileTransferManager = fileTransferManager
    }

    override fun invoke(context: Context): View = when (kind) {
        16 -> TextMessageView(context, onAvatarClicked::onAvatarClicked, onLinkClicked::onText, imageLoader).apply {
            binding = TextPairBinding.inflate(LayoutInflater.from(context), messageBubble, true)
        }
        5 -> AudioMessageView(context, onAvatarClicked::onAvatarClicked, onLinkClicked::onText, fileTransferManager!!, imageLoader)
        else -> throw IllegalArgumentException("no message view of kind $kind")
    }
}
