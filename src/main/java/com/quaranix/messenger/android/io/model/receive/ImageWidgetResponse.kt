/*
 * Image variant of WidgetResponse: it overrides the inherited members with required values and
 * narrows settings to the image-specific settings type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ImageWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: ImageWidgetSettingsResponse
) : WidgetResponse()
