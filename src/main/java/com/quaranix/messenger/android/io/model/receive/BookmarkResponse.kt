/*
 * Deserializable bookmark record with an id, a user id, and a target id and type; every field is a
 * required string.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BookmarkResponse(
    val id: String,
    val targetId: String,
    val targetType: String,
    val userId: String
)
