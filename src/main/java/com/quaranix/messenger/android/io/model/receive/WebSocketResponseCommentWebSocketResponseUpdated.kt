/*
 * Serializable socket message carrying an optional CommentResponse that stays null when absent,
 * tagged with event type UPDATED.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseCommentWebSocketResponseUpdated(
    val content: CommentResponse? = null
) : WebSocketResponse(WebSocketEventType.UPDATED)
