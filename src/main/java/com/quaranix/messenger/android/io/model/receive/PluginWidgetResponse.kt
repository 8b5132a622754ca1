/*
 * Serializable widget model whose five fields all override WidgetResponse members, with settings
 * typed as the plugin widget settings model.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PluginWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: PluginWidgetSettingsResponse
): WidgetResponse()
