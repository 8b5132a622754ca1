/*
 * Serializable socket message with nullable WebSocketTimelineItemUpdatedResponse content that has
 * no default value, tagged with event type UPDATED.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseTimelineLikeWebSocketResponseUpdatedResponse(
    val content: WebSocketTimelineItemUpdatedResponse?
) : WebSocketResponse(WebSocketEventType.UPDATED)
