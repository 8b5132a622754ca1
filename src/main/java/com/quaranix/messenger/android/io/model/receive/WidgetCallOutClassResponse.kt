/*
 * Decodes a serialized payload that carries only an alertClass string.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WidgetCallOutClassResponse(
    val alertClass: String
)
