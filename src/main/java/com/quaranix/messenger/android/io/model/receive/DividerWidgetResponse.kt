/*
 * A WidgetResponse subtype for a divider widget, whose settings property is overridden with
 * DividerWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No property has a default, so all five must be present when decoding.
 */
@Serializable
@Keep
data class DividerWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: DividerWidgetSettingsResponse
) : WidgetResponse()
