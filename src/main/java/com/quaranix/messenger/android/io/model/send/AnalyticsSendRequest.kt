/*
 * Pairs an AnalyticsPayloadRequest with a time string to form the outer serialized object.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AnalyticsSendRequest(
    val time: String,
    val payload: AnalyticsPayloadRequest
)
