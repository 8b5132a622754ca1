/*
 * Serializable header that names a bookmark target by its id and type, with an optional note and
 * user id that decode as null when absent.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BookmarkHeader(
    val note: String? = null,
    val targetId: String,
    val targetType: String,
    val userId: String? = null,
)
