/*
 * Deserializable body pairing a user id with a required hrisIntegration boolean.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HRIntegrationStatusResponse(
    val userId: String,
    val hrisIntegration: Boolean
)
