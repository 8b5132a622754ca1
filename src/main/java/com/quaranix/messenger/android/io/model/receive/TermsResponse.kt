/*
 * Terms document keyed by id and language, where title, text and url default to null when the
 * payload omits them.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TermsResponse constructor(
    val id: String,
    val language: String,
    val title: String? = null,
    val text: String? = null,
    val url: String? = null
) {
    companion object {
        // Terms response with all fields empty.
        @JvmField
        val EMPTY = TermsResponse(id = "", language = "", title = "", text = "", url = "")
    }
}
