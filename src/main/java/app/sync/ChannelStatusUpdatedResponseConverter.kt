package app.sync

import app.chat.AppPreferences
import app.model2.UnreadMessageCount
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse

/** Turns a channel status event of the websocket into the current user's unread count of that channel. */
class ChannelStatusUpdatedResponseConverter(private val sharedPrefsStorage: AppPreferences) {
    fun convert(response: WebSocketChannelStatusUpdatedContentResponse): UnreadMessageCount =
        UnreadMessageCount(response.unreadCount.toInt(), response.channelId, sharedPrefsStorage.getUserId())
}
