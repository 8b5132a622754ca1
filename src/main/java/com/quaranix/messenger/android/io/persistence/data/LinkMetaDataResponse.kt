/*
 * Optional preview metadata for a link with title, description and image; every field defaults to
 * null, so even an empty object decodes.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable
import app.model2.LinkMetaImageDateResponse

@Serializable
data class LinkMetaDataResponse(
    val title: String? = null,
    val description: String? = null,
    val image: LinkMetaImageDateResponse? = null
) : ContentBlockDataResponse()
