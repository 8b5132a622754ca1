/*
 * A module-internal serializable story block that pairs a type string with
 * UnknownBlockDataResponse data.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
internal data class UnknownStoryContentBlockResponse(
    val type: String,
    val data: UnknownBlockDataResponse
)
