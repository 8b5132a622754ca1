/*
 * Decodes a channel update whose content nests the channel under messageChannel; channelResponse
 * reaches through that layer.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public class WebSocketChannelUpdatedResponse(
    public var content: NestedContent
) : WebSocketBaseResponse() {
    public val channelResponse: ChannelResponse get() = content.messageChannel

    /**
     * Matches the extra nesting level.
     */
    @Keep
    @Serializable
    public class NestedContent(
        public var messageChannel: ChannelResponse
    )
}
