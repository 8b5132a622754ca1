/*
 * Serializable request body pairing a time string with its time-tracking payload.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TimeTrackingRequest(
    val time: String,
    val payload: TimeTrackingPayloadRequest,
)
