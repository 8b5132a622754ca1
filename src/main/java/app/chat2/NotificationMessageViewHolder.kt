package app.chat2

import android.content.Context
import ui.list.ItemViewHolder
import ui.list.ListItem
import app.model.NotificationItem
import app.notification2.NotificationTextFormatter
import app.databinding.RelativeTextBinding

class NotificationMessageViewHolder constructor(
    context: Context,
    val messageRenderer: NotificationTextFormatter
) : ItemViewHolder(RelativeTextBinding(context)) {

    /**
     * A null item shows an empty string rather than leaving the previous row's text.
     */
    override fun bind(item: ListItem?) {
        val notification = item as NotificationItem?
        (contentView as RelativeTextBinding).text =
            notification?.let { messageRenderer.format(it.message) } ?: ""
    }
}
