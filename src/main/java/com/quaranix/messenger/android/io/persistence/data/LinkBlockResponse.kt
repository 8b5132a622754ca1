/*
 * Story content block that pairs a type string with link data; both fields are required when
 * decoding.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class LinkBlockResponse(
    override val type: String,
    override val data: LinkBlockDataResponse
) : StoryContentBlockResponse()
