/*
 * Wraps a Message2 as a SendBlock whose id is the message's.
 */
package app.chat

import app.model2.Message2

data class NotificationMessage(@JvmField val message: Message2) : SendBlock() {
    override val messageId: Any get() = message.id

    override fun getMessage(): Message2? = message
}
