/*
 * Serializable story content block that pairs a type string with UnKnownBlockDataResponse, whose
 * data is a single string.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class UnknownStoryContentBlockResponse(
    override val type: String,
    override val data: UnKnownBlockDataResponse
) : StoryContentBlockResponse()
