/*
 * Holds a user's time-off figures. Only userId is required when decoding, and the other fields
 * default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TimeOffBalanceResponse(
    val userId: String,
    val balance: Double? = null,
    val used: Double? = null,
    val policyType: String? = null
)
