/*
 * Binds a MessageItem to a TextMessageView in a result list. The base class binds the item first.
 * The message is then formatted by NotificationTextFormatter and rendered as markdown with
 * Markwon. A deleted message instead shows a placeholder string, chosen by the item's alignment,
 * with a trash icon.
 */
package app.chat2

import android.content.Context
import app.callbacks.TextCallback
import app.chat.MessageItem
import app.images.AvatarImageLoader
import app.items.MessageItemActions
import app.info.Alignment
import ui.list.ListItem
import app.notification2.NotificationTextFormatter
import app.time.TimeRenderer
import app.chat.ui.TextMessageView as ChannelChatItemView
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import io.noties.markwon.Markwon
import search.BaseResultViewHolder

class ChannelMessageViewHolder(
    context: Context,
    onAvatarClicked: AvatarClickListener,
    private val messageRenderer: NotificationTextFormatter,
    onLinkClicked: TextCallback,
    timeRenderer: TimeRenderer,
    channelType: ChannelType,
    private val markwon: Markwon,
    imageLoader: AvatarImageLoader
) : BaseResultViewHolder(
    context,
    MessageItemActions(onAvatarClicked, onLinkClicked, context, imageLoader, 16),
    timeRenderer,
    channelType
) {

    override fun bind(item: ListItem?) {
        val messageItem = item as MessageItem?
        super.bindItem(messageItem)

        // Binding stops and leaves the view as it was when the item or its message is null, or
        // when the formatter returns null; the formatter also runs for deleted messages, so a null
        // result skips their placeholder too.
        val message = (boundItem as MessageItem?)?.message ?: return
        val normalized =
            messageRenderer.formatMessage(message) ?: return

        val view = view as ChannelChatItemView

        // The placeholder follows the side: LEFT alignment gives deleted_message_left, and any
        // other alignment, or a null item, gives deleted_message_right.
        if (message.deleted) {
            val base = view.context.getString(
                if (messageItem?.alignment == Alignment.LEFT)
                    R.string.deleted_message_left
                else
                    R.string.deleted_message_right
            )
            val markdown = markwon.toMarkdown(base)
            view.setMessageText(markdown)
            view.setDrawableStart(R.drawable.ic_trash)
        } else {
            // Passing 0 clears the start drawable, so a recycled view that last showed a deleted
            // message loses its trash icon.
            view.setDrawableStart(0)
            val markdown = markwon.toMarkdown(normalized.toString())
            view.setMessageText(markdown)
        }
    }
}
