/*
 * Suspends while the channel DAO wrapper resets the view model's current channel.
 */
package app.chat2

class ChannelResetAction(
    private val viewModel: AttachmentViewModel
) {
    suspend fun run() {
        viewModel.channelDaoWrapper.resetChannel(viewModel.channelId)
    }
}
