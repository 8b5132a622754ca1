/*
 * Serializable ContentBlockDataResponse subtype whose only field is a PreviewMetaDataResponse.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class PreviewBlockDataResponse(
    val meta: PreviewMetaDataResponse
) : ContentBlockDataResponse()
