/*
 * Decoded response whose only field is an optional web view link, null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ExternalFileMetaDataResponse(
    val webViewLink: String? = null
)
