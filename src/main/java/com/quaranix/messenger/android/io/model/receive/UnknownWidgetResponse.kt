/*
 * Serializable WidgetResponse holding id, key, slot, priority and settings that carry only the
 * optional mobile-hide flag.
 */
package com.quaranix.messenger.android.io.model.receive

import kotlinx.serialization.Serializable

@Serializable
data class UnknownWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: UnknownWidgetSettingsResponse
) : WidgetResponse()
