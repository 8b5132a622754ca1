/*
 * Holds one video preview decoded from JSON by kotlinx.serialization, with the generated
 * serializer building it field by field.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VideoPreviewResponse(
    val id: String,
    val type: String,
    val position: Int,
    val videoUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
)
