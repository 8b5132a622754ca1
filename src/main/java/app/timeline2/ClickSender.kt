package app.timeline2

import app.model2.Sender
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse

/** Opens the profile or page of an item's author or recipient that the user tapped. */
fun interface ClickSender {
    fun onSenderClicked(sender: Sender)

    fun onSenderSelected(sender: Sender) = onSenderClicked(sender)

    operator fun invoke(sender: Sender) = onSenderClicked(sender)

    /** A tap on a header's name: nothing happens when the header has no such sender. */
    fun clickSender(sender: SenderItemResponse?) {
        if (sender != null) onSenderClicked(sender.toSender())
    }
}
