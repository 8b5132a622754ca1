/*
 * Story content block that pairs a type string with image data; both fields are required when
 * decoding.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class ImageBlockResponse(
    override val type: String,
    override val data: ImageBlockDataResponse
) : StoryContentBlockResponse()
