/*
 * Serializable socket message carrying an optional CommentResponse that stays null when absent,
 * tagged with event type CREATED.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseCommentWebSocketResponseCreated(
    val content: CommentResponse? = null
) : WebSocketResponse(WebSocketEventType.CREATED)
