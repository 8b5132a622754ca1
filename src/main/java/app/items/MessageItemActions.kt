package app.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.callbacks.TextCallback
import app.chat.AvatarClickHandler
import app.chat.ui.TextMessageView
import app.databinding.TextPairBinding
import app.images.AvatarImageLoader

/**
 * Builds the row view of a chat message holder. Kind 16: a text message (its text inflated into
 * the bubble), whose avatar and link taps go to [onAvatarClicked] and [onLinkClicked].
 */
class MessageItemActions(
    private val onAvatarClicked: AvatarClickHandler,
    private val onLinkClicked: TextCallback,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val imageLoader: AvatarImageLoader,
    private val kind: Int,
) : (Context) -> View {

    override fun invoke(context: Context): View = when (kind) {
        16 -> TextMessageView(context, onAvatarClicked::onAvatarClicked, onLinkClicked::onText, imageLoader).apply {
            binding = TextPairBinding.inflate(LayoutInflater.from(context), messageBubble, true)
        }
        else -> throw IllegalArgumentException("no message view of kind $kind")
    }
}
