package app.timeline2

import app.model2.ContactSummary
import app.model2.Sender

/** Told when the user taps the sender of a timeline item's details; a tap on a sender (ClickSender) arrives here. */
interface SenderEventListener : ClickSender {
    fun onEventSent(sender: ContactSummary)

    override fun onSenderClicked(sender: Sender) = onEventSent(sender)
}
