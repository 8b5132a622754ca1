/*
 * Pairs a required target name with optional params; a missing name fails decoding.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationTargetResponse(
    val name: String,
    val params: NotificationTargetParamsResponse? = null
)
