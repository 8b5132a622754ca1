package app.chat

import app.model2.Message2

/**
 * The message id serves as the block identity in lists.
 */
data class NotificationMessage(override val message: Message2) : SendBlock() {
    override fun getId(): Any = message.messageId
}
