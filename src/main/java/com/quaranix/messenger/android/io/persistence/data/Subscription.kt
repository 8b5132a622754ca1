/*
 * Serializable subscription record; autoSubscribe and userId default to null when absent, while
 * the other three fields are required.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Subscription(
    val autoSubscribe: Boolean? = null,
    val senderId: String,
    val targetId: String,
    val targetType: String,
    val userId: String? = null,
) {
    companion object {}
}
