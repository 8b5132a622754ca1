/*
 * Holds a headline block's text; a missing key decodes as empty, while explicit null stays null.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class HeadlineBlockDataResponse(
    val text: String? = ""
) : ContentBlockDataResponse()
