/*
 * Serializable body holding a URL list; urls has no default, so decoding requires it.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LinkPreviewsPostRequest(
    val urls: List<String>
)
