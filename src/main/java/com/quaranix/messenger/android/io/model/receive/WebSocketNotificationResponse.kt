/*
 * Websocket message that decodes a notification payload under content and extends the shared base
 * response.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketNotificationResponse(
    val content: WebSocketNotificationContentResponse
) : WebSocketBaseResponse()
