package app.chat2

/**
 * Follows the text typed in the chat box: each change counts as interaction with the screen and
 * is kept as the channel's draft.
 */
class MessageTextHandler(private val activity: ChannelActivity) {
    val onMessageTextChanged: (String) -> Unit = { text ->
        activity.onUserInteraction()
        activity.viewModel.saveDraft(activity.channelId, text)
    }
}
