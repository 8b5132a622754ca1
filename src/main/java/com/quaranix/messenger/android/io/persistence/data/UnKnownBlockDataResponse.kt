/*
 * Serializable ContentBlockDataResponse subtype that holds its block data as one plain string.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class UnKnownBlockDataResponse(
    val data: String
) : ContentBlockDataResponse()
