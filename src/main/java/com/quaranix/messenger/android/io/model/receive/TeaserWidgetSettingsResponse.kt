/*
 * Teaser widget settings decoded with kotlinx.serialization, where every field is optional and
 * becomes null when missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TeaserWidgetSettingsResponse constructor(
    override val _hideMobile: Boolean? = null,
    val slides: List<TeaserSlideResponse>? = null,
    val _format: String? = null,
    val _imageHeight: Int? = null,
    val _autoplayDelay: Double? = null
) : WidgetSettingsResponse()
