/*
 * Decoded redirect reply for a wiki article; none of the four fields has a default, so a missing
 * key fails decoding.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WikiArticleRedirectResponse(
    val errorStatus: String,
    val requestUri: String,
    val timestamp: Long,
    val context: Context
)
