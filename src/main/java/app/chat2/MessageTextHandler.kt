package app.chat2

/**
 * Follows the text typed in the chat box: each change counts as interaction with the screen and
 * goes to the channel observer's draft stream, which keeps it as the channel's draft.
 */
class MessageTextHandler(private val activity: ChannelActivity) {
    val onMessageTextChanged: (String) -> Unit = { text ->
        activity.onUserInteraction()
        activity.channelLifecycleObserver.draftListener(text)
    }
}
