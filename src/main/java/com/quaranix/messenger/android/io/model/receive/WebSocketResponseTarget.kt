/*
 * Serializable pair of required id and typeName strings, so decoding fails when either is missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WebSocketResponseTarget(
    val id: String,
    val typeName: String
)
