/*
 * A module-internal serializable block that pairs a type string with ParagraphBlockDataResponse
 * data.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ParagraphBlockResponse(
    val type: String,
    val data: ParagraphBlockDataResponse
)
