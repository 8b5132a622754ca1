/*
 * Story content block that pairs a type string with headline data; both fields are required when
 * decoding.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class HeadlineBlockResponse(
    override val type: String,
    override val data: HeadlineBlockDataResponse
) : StoryContentBlockResponse()
