/*
 * Describes one decoded headline widget, giving concrete types to the WidgetResponse fields.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field is required, since none has a default value.
 */
@Keep
@Serializable
data class HeadlineWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: HeadlineWidgetSettingsResponse,
) : WidgetResponse()
