/*
 * Image block payload wrapping one required file description; decoding fails if the file key is
 * missing.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable
import app.model2.ImageBlockFileDataResponse

@Serializable
data class ImageBlockDataResponse(
    val file: ImageBlockFileDataResponse
) : ContentBlockDataResponse()
