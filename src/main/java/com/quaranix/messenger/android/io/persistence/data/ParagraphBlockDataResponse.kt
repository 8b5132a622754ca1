/*
 * Holds a paragraph block's text; a missing key decodes as empty, while explicit null stays null.
 */
package com.quaranix.messenger.android.io.persistence.data

import kotlinx.serialization.Serializable

@Serializable
data class ParagraphBlockDataResponse(
    val text: String? = ""
) : ContentBlockDataResponse()
