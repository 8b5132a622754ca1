/*
 * Upload result holding avatar and cover strings, each null when the response omits it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AvatarCoverUploadResponse(
    val avatar: String? = null,
    val cover: String? = null,
)
