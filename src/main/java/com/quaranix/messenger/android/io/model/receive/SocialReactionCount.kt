/*
 * Pairs an optional reaction type with its optional count. It also implements
 * java.io.Serializable, so Java object serialization works alongside kotlinx.serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SocialReactionCount(
    val count: Int? = null,
    val reactionType: String? = null
) : java.io.Serializable
