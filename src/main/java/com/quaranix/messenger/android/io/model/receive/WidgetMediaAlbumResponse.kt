/*
 * Holds optional album text; every field defaults to null, so missing keys still decode.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WidgetMediaAlbumResponse(
    val title: String? = null,
    val description: String? = null,
    val location: String? = null
)
