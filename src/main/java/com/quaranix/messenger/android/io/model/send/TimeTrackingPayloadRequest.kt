/*
 * Serializable request with three required strings: from, to and client; decoding fails if any is
 * missing.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TimeTrackingPayloadRequest(
    val from: String,
    val to: String,
    val client: String,
)
