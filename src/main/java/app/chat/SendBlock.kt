package app.chat

import app.model2.Message2
import ui.list.ListItem

/**
 * A row of a channel's message list that stands for one message: rows are the same entry when
 * their [messageId]s are.
 */
abstract class SendBlock : ListItem() {
    abstract val messageId: Any

    abstract fun getMessage(): Message2?

    override val stableId: Any?
        get() = messageId
}
