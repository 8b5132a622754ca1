/*
 * Serializable sender record, also a java.io.Serializable, that converts into three other models:
 * a community item, a contact and a contact summary. The community and contact conversions turn
 * null text fields into empty strings, while the summary keeps the nulls and passes every field
 * through.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.Contact
import app.model2.ContactSummary
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SenderItemResponse(
    val id: String,
    val slug: String,
    val created: Long,
    val modified: Long,
    val displayName: String? = null,
    val displayNameInitials: String? = null,
    val color: String? = null,
    val `public`: Boolean,
    val imageUrls: ImageUrls,
    val typeName: String? = null,
    val externalWorkspaceMember: Boolean? = null,
) : java.io.Serializable {
    /** Whether the sender is public (the field `public`, under the name the kudos form reads). */
    val isPublic: Boolean get() = `public`

    /**
     * Nulls in typeName, initials, displayName and color become empty strings;
     * externalWorkspaceMember is not carried over.
     */
    fun toCommunity() = CommunityItemResponse(
        id = id,
        slug = slug,
        typeName = typeName ?: "",
        created = created,
        displayNameInitials = displayNameInitials ?: "",
        displayName = displayName ?: "",
        color = color ?: "",
        modified = modified,
        imageUrls = imageUrls,
        public = `public`,
    )

    /**
     * Starts from Contact.EMPTY, so fields not set here keep its values; color stays nullable
     * while name and initials fall back to empty strings, and only the avatar is taken from
     * imageUrls.
     */
    fun toContact() = Contact.EMPTY.copy(
        id = id,
        displayName = displayName ?: "",
        displayNameInitials = displayNameInitials ?: "",
        color = color,
        avatar = imageUrls.avatar,
        slug = slug,
    )

    fun toSender() = ContactSummary(
        id = id,
        slug = slug,
        created = created,
        modified = modified,
        displayName = displayName,
        displayNameInitials = displayNameInitials,
        color = color,
        senderIsPublic = `public`,
        imageUrls = imageUrls,
        typeName = typeName,
        externalWorkspaceMember = externalWorkspaceMember,
    )

    companion object {
        // Placeholder with empty strings, zero timestamps and false flags, so none of its nullable
        // fields is null.
        val EMPTY = SenderItemResponse(
            id = "",
            slug = "",
            created = 0,
            modified = 0,
            displayName = "",
            displayNameInitials = "",
            color = "",
            public = false,
            imageUrls = ImageUrls.EMPTY,
            typeName = "",
            externalWorkspaceMember = false,
        )
    }
}
