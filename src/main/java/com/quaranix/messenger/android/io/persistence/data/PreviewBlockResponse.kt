/*
 * Serializable story content block that pairs a type string with PreviewBlockDataResponse,
 * overriding both StoryContentBlockResponse properties.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class PreviewBlockResponse(
    override val type: String,
    override val data: PreviewBlockDataResponse
) : StoryContentBlockResponse()
