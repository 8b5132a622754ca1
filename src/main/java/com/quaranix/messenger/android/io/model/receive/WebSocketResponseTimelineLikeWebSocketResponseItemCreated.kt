/*
 * Serializable socket message with nullable WebSocketTimelineItemCreatedResponse content that has
 * no default value, tagged with event type NULL.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseTimelineLikeWebSocketResponseItemCreated(
    val content: WebSocketTimelineItemCreatedResponse?
) : WebSocketResponse(WebSocketEventType.NULL)
