/*
 * Sealed base for decoded widgets; every subtype must expose an id, key, slot, priority and
 * settings.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.serializers.WidgetResponseSerializer

/**
 * Decoding picks the concrete subtype through WidgetResponseSerializer.
 */
@Serializable(with = WidgetResponseSerializer::class)
@Keep
sealed class WidgetResponse {
    abstract val id: String
    abstract val key: String
    abstract val slot: String
    abstract val priority: Int

    abstract val settings: WidgetSettingsResponse
}
