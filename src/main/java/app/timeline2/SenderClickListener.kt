package app.timeline2

import app.model2.Sender

/** Told when the author or recipient of a timeline row is tapped. */
interface SenderClickListener {
    fun onSenderClick(sender: Sender)
}
