/*
 * Decoded reaction summary; each field has a default, so JSON that lacks a key falls back to zero,
 * false or null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LikeCountResponse (
    var count: Int = 0,
    var likedBySender: Boolean = false,
    var senderReaction: String? = null,
    var allReactionsByCount: List<SocialReactionCount>? = null,
): java.io.Serializable {
    companion object {
        @JvmField
        val EMPTY = LikeCountResponse(0, false)
    }
}
