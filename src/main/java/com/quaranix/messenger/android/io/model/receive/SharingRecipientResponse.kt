/*
 * Serializable sharing recipient; id, displayName and typeName are non-null with no defaults,
 * while initials, images and color default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SharingRecipientResponse(
    val id: String,
    val displayName: String,
    val displayNameInitials: String? = null,
    val typeName: String,
    val imageUrls: ImageUrls? = null,
    val color: String? = null,
) {
    companion object
}
