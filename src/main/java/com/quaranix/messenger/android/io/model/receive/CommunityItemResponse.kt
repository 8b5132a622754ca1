/*
 * Holds one community record for kotlinx.serialization; every property has a default, so input
 * missing any key still decodes. Several nullable fields such as created, published and name
 * default to a non-null value, so an absent key yields 0L, false or an empty string, while an
 * explicit JSON null yields null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.Serializable

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, which generated
 * serializers rely on.
 */
@Keep
@Serializable
data class CommunityItemResponse(
    val id: String = "",
    val slug: String? = null,
    val typeName: String = "",
    val created: Long? = 0L,
    val displayNameInitials: String = "",
    val displayName: String = "",
    val color: String = "",
    val modified: Long? = 0L,
    val publishDate: Long? = 0L,
    val name: String? = "",
    val description: String? = null,
    val usedLanguage: String? = null,
    val defaultLanguage: String? = null,
    val published: Boolean? = false,
    val categories: List<Category> = emptyList(),
    val imageUrls: ImageUrls = ImageUrls.EMPTY,
    val visibility: String = "",
    val appNavigation: List<AppNavigation>? = null,
    val topApps: List<AppResponse>? = null,
    val userSubscriptionsCount: Long? = 0L,
    val public: Boolean = false,
    val memberCount: Int = 0,
    val membershipStatus: MembershipStatus = MembershipStatus.NONE,
    val permissions: PermissionsResponse? = null,
    // JVM-transient only; still part of the serialized form
    @Transient
    val localType: CommunityLocalType = CommunityLocalType.ALL,
) {
    companion object {
        /**
         * Built entirely from the defaults above and shared as one placeholder instance.
         */
        val EMPTY = CommunityItemResponse()
    }
}
