/*
 * Serializable bookmark: a required URL and an optional title that defaults to null.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Bookmark(
    val url: String,
    val title: String? = null,
)
