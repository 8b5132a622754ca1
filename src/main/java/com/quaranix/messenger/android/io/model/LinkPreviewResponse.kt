/*
 * Holds one link preview decoded by kotlinx.serialization. Every property has a default, so JSON
 * lacking any key still decodes; position falls back to 0, and all the other properties fall back
 * to null.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LinkPreviewResponse(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val tld: String? = null,
    val internal: Boolean? = null,
    val senderId: String? = null,
    val imageBlobUid: String? = null,
    val contentType: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val thumbnailUrl: String? = null,
    val iconUrl: String? = null,
    val type: String? = null,
    val position: Int? = 0
)
