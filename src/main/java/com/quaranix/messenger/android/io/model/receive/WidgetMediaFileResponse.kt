/*
 * Decoded record of one widget media file; only description may be missing from the input, and
 * every other field is required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WidgetMediaFileResponse(
    val name: String,
    val id: String,
    val senderId: String,
    val contentType: String,
    val description: String? = null,
    val preview: Boolean,
    val sortOrderId: Int
)
