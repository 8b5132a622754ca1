/*
 * Plugin widget settings where each field has a default, so absent JSON keys still decode:
 * _lastChanged becomes 0, the others null, and data keeps raw JsonElement values.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@Keep
@Suppress("PropertyName")
data class PluginWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _entryPointId: String? = null,
    val _srcId: String? = null,
    val _lastChanged: Long? = 0,
    val data: Map<String, JsonElement?>? = null
): WidgetSettingsResponse()
