/*
 * Holds one community as a serializable record in which every field except id has a default, so
 * decoding needs only id to build an instance. Two derived flags read membershipStatus and
 * communityIsPublic. isMember reports current membership, and isJoinable reports whether a join is
 * still open. Because this is a data class, copy() with a new membershipStatus yields an instance
 * whose flags already reflect the change.
 */
package app.model2

import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.Serializable
import search.Identifiable

/**
 * Besides kotlinx serialization, the class also implements java.io.Serializable.
 */
@Serializable
data class Community(
    override val id: String,
    val slug: String? = "",
    val typeName: String = "",
    val created: Long? = 0,
    val displayNameInitials: String = "",
    val displayName: String = "",
    val color: String = "",
    val modified: Long? = 0,
    val publishDate: Long? = 0,
    val name: String = "",
    val description: String? = "",
    val usedLanguage: String? = "",
    val defaultLanguage: String? = "",
    val published: Boolean? = false,
    val categories: List<String>? = listOf(),
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
    val visibility: String = "",
    val membershipStatus: MembershipStatus = MembershipStatus.NONE,
    val communityIsPublic: Boolean = false,
    val appNavigation: List<AppNavigation>? = listOf(),
    val topApps: List<String>? = listOf(),
    val subscribed: Boolean = false,
    val memberCount: Int = 0,
    val permissions: PermissionsResponse? = null,
    val localType: CommunityLocalType = CommunityLocalType.ALL
) : java.io.Serializable, Identifiable {

    /**
     * A User can join private communities if NOT member or already invited/request
     */
    /** Whether the user is a member of this community. */
    val isMember: Boolean
        get() = membershipStatus == MembershipStatus.APPROVED || membershipStatus == MembershipStatus.ADMIN

    /**
     * True only for non-public communities whose status is NONE, INVITED or REQUESTED. For
     * example, a private community with status ADMIN gives false, and a public community gives
     * false whatever its status.
     */
    val isJoinable: Boolean
        get() = !communityIsPublic && (membershipStatus == MembershipStatus.NONE
                || membershipStatus == MembershipStatus.INVITED
                || membershipStatus == MembershipStatus.REQUESTED)
}
