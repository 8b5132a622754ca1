/*
 * Sealed base for per-widget settings, decoded through WidgetSettingsSerializer; subtypes provide
 * _hideMobile, which may be null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.serializers.WidgetSettingsSerializer

@Serializable(with = WidgetSettingsSerializer::class)
@Keep
sealed class WidgetSettingsResponse {
    abstract val _hideMobile: Boolean?
}
