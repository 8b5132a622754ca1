/*
 * Holds link preview metadata decoded from a payload. Every field defaults to null, so any of them
 * may be missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LinkPreviewDataResponse(
    val description: String? = null,
    val title: String? = null,
    val medium: String? = null,
    val image: String? = null,
    val site: String? = null,
    val html: String? = null,
)
