/*
 * Wraps the single btnClass string received for a widget button.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WidgetButtonClassResponse(
    val btnClass: String
)
