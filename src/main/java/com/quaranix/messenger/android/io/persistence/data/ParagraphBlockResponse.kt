/*
 * Serializable story content block that pairs a type string with ParagraphBlockDataResponse,
 * overriding both StoryContentBlockResponse properties.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class ParagraphBlockResponse(
    override val type: String,
    override val data: ParagraphBlockDataResponse
) : StoryContentBlockResponse()
