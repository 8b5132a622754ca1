/*
 * Holds an author's id, display name, initials, slug, color and image URLs as one serializable
 * record.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

@Serializable
data class NotificationAuthorResponse(
    val id: String,
    val displayName: String,
    val displayNameInitials: String,
    val slug: String,
    val color: String,
    val imageUrls: ImageUrls
)
