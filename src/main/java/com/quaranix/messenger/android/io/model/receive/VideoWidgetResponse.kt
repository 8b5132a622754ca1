/*
 * Decodes a video widget as a WidgetResponse subtype whose settings are narrowed to the
 * video-specific settings type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present in the JSON for decoding to succeed.
 */
@Keep
@Serializable
data class VideoWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: VideoWidgetSettingsResponse,
) : WidgetResponse()
