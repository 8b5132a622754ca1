package app.timeline2

import app.model2.ContactSummary

/** Told when an event has been sent to [sender] from a timeline item's details. */
fun interface SenderEventListener {
    fun onEventSent(sender: ContactSummary)
}
