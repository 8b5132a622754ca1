/*
 * Wraps the list of row entries that a layout's settings carry.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WidgetLayoutSettingsResponse(
    val rows: List<WidgetRowResponse>
)
