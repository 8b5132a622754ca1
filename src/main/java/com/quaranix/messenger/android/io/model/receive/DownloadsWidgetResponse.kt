/*
 * A WidgetResponse subtype for a downloads widget, with the same shape as the divider widget but
 * with settings typed as DownloadsWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property is required when decoding.
 */
@Serializable
@Keep
data class DownloadsWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: DownloadsWidgetSettingsResponse
) : WidgetResponse()
