/*
 * Wraps one Message2 with its contact, boundary markers, alignment and attachment as a SendBlock,
 * and exposes the message and its id to the base type. Equality and hashing cover every field,
 * including the mutable selected flag.
 */
package app.chat

import app.info.Alignment
import app.info.Boundary
import app.model2.Attachment
import app.model2.Contact
import app.model2.Message2

class ChannelMessage(
    @JvmField val message: Message2,
    val contact: Contact,
    val isBeginningOf: Boundary,
    val isEndOf: Boundary,
    val alignment: Alignment,
    val attachment: Attachment
) : SendBlock() {
    /**
     * Mutable, yet part of equals and hashCode, so toggling it makes the instance unequal to its
     * earlier state and changes its hash.
     */
    var selected: Boolean = false

    /**
     * Forwards the wrapped message's id, so blocks built from the same message share a messageId
     * even when other fields differ.
     */
    override val messageId: Any get() = message.id

    override fun getMessage(): Message2? = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ChannelMessage
            && message == other.message
            && contact == other.contact
            && isBeginningOf == other.isBeginningOf
            && isEndOf == other.isEndOf
            && alignment == other.alignment
            && attachment == other.attachment
            && selected == other.selected
    }

    /**
     * Folds the same seven fields that equals compares, multiplying by 31 at each step, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + contact.hashCode()
        result = 31 * result + isBeginningOf.hashCode()
        result = 31 * result + isEndOf.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + attachment.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String =
        "ChannelMessage(message=$message, contact=$contact, isBeginningOf=$isBeginningOf, isEndOf=$isEndOf, alignment=$alignment, attachment=$attachment, selected=$selected)"
}
