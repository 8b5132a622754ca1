/*
 * After 100 ms, the loading indicator is shown only if channelIds holds the activity's channel id;
 * a null set gives false.
 */
package app.chat2

import kotlinx.coroutines.delay

class LoadingIndicatorUpdater(
    val owner: ChannelChatActivity,
    val channelIds: Set<String>?
) {
    suspend fun update() {
        delay(100L)
        owner.binding.loadingIndicator.setVisible(
            channelIds?.contains(owner.channelId) ?: false
        )
    }
}
