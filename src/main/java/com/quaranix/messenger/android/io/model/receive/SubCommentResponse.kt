/*
 * Decodes a reply carrying one required id string; decoding fails without it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubCommentResponse(
        val id: String
)
