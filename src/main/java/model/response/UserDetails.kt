/*
 * Holds a user's id, slug, display name, initials, image URLs and color, all nullable, as a
 * serializable data class.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class UserDetails (
    val id: String?,
    val slug: String?,
    val displayName: String?,
    val displayNameInitials: String?,
    val imageUrls: ImageUrls2?,
    val color: String?
) {
    /**
     * Builds the same object with imageUrls set to null.
     */
    constructor(id: String?, slug: String?, displayName: String?, displayNameInitials: String?, color: String?) :
        this(id, slug, displayName, displayNameInitials, null, color)
}
