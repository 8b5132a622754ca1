/*
 * Holds a channel id with current and previous unread counts; defaults let absent keys decode.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public class WebSocketChannelStatusUpdatedContentResponse {
    public var channelId: String = ""
    public var unreadCount: Long = 0L
    public var oldUnreadCount: Long = 0L
}
