/*
 * Link block payload holding a required link string plus required metadata, so both keys must be
 * present.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class LinkBlockDataResponse(
    val link: String,
    val meta: LinkMetaDataResponse
) : ContentBlockDataResponse()
