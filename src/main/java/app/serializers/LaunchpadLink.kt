package app.serializers

import kotlinx.serialization.Serializable

/**
 * Java serialization is implemented alongside kotlinx serialization, so every property type,
 * LinkIcon included, has to stay serializable both ways.
 */
@Serializable
data class LaunchpadLink(
    val url: String? = null,
    val name: String? = null,
    val id: String? = null,
    val ownerId: String? = null,
    val modified: Long? = null,
    val imageUrl: String? = null,
    val icon: LinkIcon? = null,
    val favorite: Boolean? = false,
    val categoryName: String? = null
): java.io.Serializable {
    // A link with an icon is served from the launchpad icon endpoint; otherwise the plain image URL is used.
    val iconUrl: String?
        get() = if (icon != null) {
            "/web/launchpad/links/$id/icon"
        } else {
            imageUrl
        }

    /**
     * Lists every constructor property by hand, so a property added to the class stays out of this
     * string until it is added here.
     */
    override fun toString(): String {
        return "LaunchpadLink(url=$url, name=$name, id=$id, ownerId=$ownerId, modified=$modified, imageUrl=$imageUrl, icon=$icon, favorite=$favorite, categoryName=$categoryName)"
    }
}
