package com.quaranix.messenger.android.io.persistence.data

import app.model2.LinkMetaImageDateResponse
import kotlinx.serialization.Serializable

/**
 * Metadata of the page a preview block points to; every field may be absent and then stays null.
 */
@Serializable
data class PreviewMetaDataResponse(
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val image: LinkMetaImageDateResponse? = null
)
