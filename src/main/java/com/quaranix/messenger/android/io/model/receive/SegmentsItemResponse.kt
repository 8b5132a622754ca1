/*
 * Decoded segment entry whose id, type and name are required strings.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SegmentsItemResponse(
    val id: String,
    val type: String,
    val name: String
)
