/*
 * Plain extension accessors over AbstractChatMessageView: the two getters return its bubble and
 * content, and each setter assigns exactly one property, so a caller gets the same effect as
 * writing that property directly.
 */
package search

import app.chat.ui.AbstractChatMessageView
import app.info.Alignment
import app.info.Boundary
import app.info.IDeliveryState
import app.model2.Contact

// The message view's properties under the accessor names the message holders call.
fun AbstractChatMessageView.getMessageBubble() = messageBubble

fun AbstractChatMessageView.getContent() = content

fun AbstractChatMessageView.setAlignment(value: Alignment) {
    alignment = value
}

fun AbstractChatMessageView.setUserNameVisibilityEnabled(value: Boolean) {
    userNameVisibilityEnabled = value
}

/**
 * The end and beginning boundaries are set by separate calls, and neither setter touches the
 * other.
 */
fun AbstractChatMessageView.setEndOf(value: Boundary) {
    endOf = value
}

fun AbstractChatMessageView.setBeginningOf(value: Boundary) {
    beginningOf = value
}

fun AbstractChatMessageView.setDeliveryState(value: IDeliveryState) {
    deliveryState = value
}

fun AbstractChatMessageView.setContact(value: Contact?) {
    contact = value
}
