/*
 * Image widget settings in which every field is optional and defaults to null, so keys missing
 * from the input decode as null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ImageWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _url: String? = null,
    val _image: WidgetImageResponse? = null,
    val _linkTarget: Boolean? = null
) : WidgetSettingsResponse()
