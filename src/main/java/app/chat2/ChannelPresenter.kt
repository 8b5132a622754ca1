/*
 * Holds the channel's collaborators and the chat screen's scroll state, and scrolls the message
 * list only once its adapter reports items.
 */
package app.chat2

import app.message.MessageDaoWrapper
import feature.error.ErrorViewModel
import app.chat.AppPreferences
import app.sync.ModelSyncer
import app.ui.ScrollCallback

class ChannelPresenter(
    val channelId: String,
    val channelActivity: ChannelChatActivity,
    val mainScheduler: Xc.o_2,
    val messageDaoWrapper: MessageDaoWrapper,
    val sharedPrefsStorage: AppPreferences,
    val errorHandler: ErrorViewModel,
    val modelSyncer: ModelSyncer
) {
    var fragment: ChatViewModel? = null
    var scrollTarget: SendResult = SendResult.SCROLL_TO_LAST_MESSAGE
    val scrollRunnable = ScrollCallback(this, 5)

    fun scrollToPosition(position: Int) {
        val adapter = channelActivity.getBinding().messageListView.adapter
        // Negative positions become 0, so -3 scrolls to the top. Nothing happens when the adapter
        // is null or its c() value is zero or less.
        if ((adapter?.c() ?: 0) > 0) {
            channelActivity.getBinding().messageListView.p0(if (position < 0) 0 else position)
        }
    }
}
