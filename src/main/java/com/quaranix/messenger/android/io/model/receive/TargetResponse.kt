/*
 * Pairs a target's name with its nested params, both required when decoding.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TargetResponse (
    val name: String,
    val params: TargetParamsResponse
)
