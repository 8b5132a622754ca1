/*
 * Holds one recently viewed search result, with its display text, avatar data, two color ints and
 * a type string, as an immutable value that kotlinx.serialization can encode.
 */
package app.globalsearch.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the type name written into serialized output, so moving or
 * renaming the class leaves that name unchanged.
 */
@Serializable
@SerialName("com.quaranix.messenger.android.feature.globalsearch.model.RecentlyViewedItem")
data class RecentlyViewedItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val initials: String,
    val avatarImageUrl: String,
    val backgroundColor: Int,
    val textColor: Int,
    val type: String,
) {
    // Colors start at 0 when not given
    constructor(
        id: String,
        title: String,
        subtitle: String,
        initials: String,
        avatarImageUrl: String,
        type: String,
    ) : this(id, title, subtitle, initials, avatarImageUrl, 0, 0, type)
}
