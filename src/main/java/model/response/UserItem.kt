/*
 * A user hit in which every field is optional when decoding: an absent key falls back to the
 * defaults below.
 */
package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

/**
 * Only id is non-nullable. The decoding constructor turns an id that was read as null into an
 * empty string, while other read fields keep a null as given. Example: seen = 5 takes id and
 * imageUrls and defaults the rest.
 */
@Serializable
data class UserItem(
    val id: String = "",
    val displayName: String? = "",
    val imageUrls: ImageUrls? = null,
    val initials: String? = "",
    val color: String? = "",
    val properties: UserProperties? = null
) : FormFieldBase() {
    /** Decoding constructor: [seen] holds one bit a field in declaration order; an unread field keeps its default. */
    constructor(seen: Int, id: String?, displayName: String?, imageUrls: ImageUrls?, initials: String?, color: String?, properties: UserProperties?) : this(
        if (seen and 1 != 0) id ?: "" else "",
        if (seen and 2 != 0) displayName else "",
        if (seen and 4 != 0) imageUrls else null,
        if (seen and 8 != 0) initials else "",
        if (seen and 16 != 0) color else "",
        if (seen and 32 != 0) properties else null,
    )
}
