package app.chat2

/** The chat box's send action: the typed text goes to the screen's channel through its view model. */
class MessageSendController(private val activity: ChannelActivity) {
    fun clicked(text: String) {
        activity.viewModel.sendMessage(text)
    }
}
