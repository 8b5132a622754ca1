/*
 * Serializable socket message carrying an optional TimelineLikeResponse that stays null when
 * absent, tagged with event type NULL.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseFileLikeWebSocketResponseLikeResponse(
    val content: TimelineLikeResponse? = null
) : WebSocketResponse(WebSocketEventType.NULL)
