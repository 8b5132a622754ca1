/*
 * Deserializable headline body whose only field is a required size string.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HeadlineResponse(
    val size: String,
)
