/*
 * Decodes a channel-leave payload; its content is a bare string, exposed again as channelId.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public class WebSocketChannelLeaveResponse(
    public var content: String
) : WebSocketBaseResponse() {
    public val channelId: String get() = content
}
