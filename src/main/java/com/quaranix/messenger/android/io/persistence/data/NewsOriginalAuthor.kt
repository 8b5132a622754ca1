/*
 * Original author of a news item, with every field optional; it implements both kotlinx and Java
 * Serializable.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NewsOriginalAuthor(
    val id: String? = null,
    val slug: String? = null,
    val displayName: String? = null,
) : java.io.Serializable
