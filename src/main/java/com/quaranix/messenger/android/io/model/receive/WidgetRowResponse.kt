/*
 * Decoded layout row; both fields default to null when absent from the input.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WidgetRowResponse(
    val name: String? = null,
    val slots: List<WidgetSlotResponse>? = null
)
