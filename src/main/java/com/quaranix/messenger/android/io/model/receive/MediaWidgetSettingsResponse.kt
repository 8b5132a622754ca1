/*
 * Media widget settings; album and the _media list must be present, while the overridden
 * _hideMobile flag defaults to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MediaWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val album: WidgetMediaAlbumResponse,
    val _media: List<WidgetMediaFileResponse>,
) : WidgetSettingsResponse()
