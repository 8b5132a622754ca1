package app.chat2

import app.chat.ui.ViewUtils

/**
 * The chat box's send action: the typed text goes to the screen's channel through its view model, after the
 * quote of the message it replies to ("> " on each quoted line, then a blank line); the reply ends with the send.
 */
class MessageSendController(private val activity: ChannelActivity) {
    fun clicked(text: String) {
        val quoted = activity.viewModel.replyingToMessage.value?.message?.message
        val quote = if (quoted != null) "> ${ViewUtils.formatQuote(quoted)}\n\n" else ""
        activity.viewModel.sendMessage(quote + text)
        activity.viewModel.clearReplyingToMessage()
    }
}
