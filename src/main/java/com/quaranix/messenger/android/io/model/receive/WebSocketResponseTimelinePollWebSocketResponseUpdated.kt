/*
 * Serializable socket message mapping String keys to Int values, which is an empty map when
 * absent, tagged with event type NULL.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseTimelinePollWebSocketResponseUpdated(
    val content: Map<String, Int> = emptyMap(),
) : WebSocketResponse(WebSocketEventType.NULL)
