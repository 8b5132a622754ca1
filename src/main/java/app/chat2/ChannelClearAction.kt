/*
 * Suspends while a pin record with the value 1 is upserted for the view model's current channel.
 */
package app.chat2

import app.model2.ChannelPinned

class ChannelClearAction(
    private val viewModel: AttachmentViewModel
) {
    suspend fun run() {
        viewModel.channelDaoWrapper.channelDao.upsertPin(
            ChannelPinned(viewModel.channelId, 1)
        )
    }
}
