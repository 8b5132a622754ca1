/*
 * Shows a notification item as text in a BoundTextLayout, using the formatter's text for the
 * item's message.
 */
package app.chat2

import android.content.Context
import ui.list.ItemViewHolder
import ui.list.ListItem
import app.chat.MessageItem as NotificationItem
import app.notification2.NotificationTextFormatter
import app.chat.ui.BoundTextLayout

class NotificationMessageViewHolder constructor(
    context: Context,
    val messageRenderer: NotificationTextFormatter
) : ItemViewHolder(BoundTextLayout(context)) {

    /**
     * A null item sets an empty string, which clears any text left from an earlier bind.
     */
    override fun bind(item: ListItem?) {
        val notification = item as NotificationItem?
        (view as BoundTextLayout).text =
            notification?.let { messageRenderer.formatMessage(it.message) } ?: ""
    }
}
