/*
 * Decodes a named layout, with its row settings and widget lists grouped under string keys.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WidgetLayoutResponse(
    val name: String,
    val settings: WidgetLayoutSettingsResponse,
    val widgets: Map<String, List<WidgetResponse>>
)
