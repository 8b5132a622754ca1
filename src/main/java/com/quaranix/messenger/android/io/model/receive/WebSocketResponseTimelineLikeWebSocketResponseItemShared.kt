/*
 * Serializable socket message whose String content defaults to null when absent, tagged with event
 * type NULL.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseTimelineLikeWebSocketResponseItemShared(
    val content: String? = null
) : WebSocketResponse(WebSocketEventType.NULL)
