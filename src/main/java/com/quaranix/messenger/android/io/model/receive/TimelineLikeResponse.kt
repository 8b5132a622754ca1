/*
 * Serializable model of a like or reaction event that names its target and sender; count and
 * created default to 0 and false when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TimelineLikeResponse(
    val target: WebSocketResponseTarget,
    val sender: SenderItemResponse,
    val count: Int = 0,
    val created: Boolean = false,
    var senderReaction: String? = null,
    var allReactionsByCount: List<SocialReactionCount>? = null
)
