/*
 * Decodes one subscription record of four required strings and an autoSubscribe flag; decoding
 * fails if any key is missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubscriptionsResponse(
        val targetType: String,
        val senderId: String,
        val targetId: String,
        val userId: String,
        val autoSubscribe: Boolean,
)
