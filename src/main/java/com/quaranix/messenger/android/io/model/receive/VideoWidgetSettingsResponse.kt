/*
 * Decodes video widget settings, extending WidgetSettingsResponse with a URL, title and
 * description; every field is optional and defaults to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VideoWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _url: String? = null,

    val title: String? = null,
    val description: String? = null,
) : WidgetSettingsResponse()
