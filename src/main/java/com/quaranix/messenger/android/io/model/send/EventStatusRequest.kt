/*
 * Serializable request body carrying a single status string for an event.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EventStatusRequest(
    val status: String
)
