/*
 * Models a user as it arrives in a serialized response, with every property nullable so a payload
 * may carry null for any of them. A secondary constructor builds a placeholder instance. It sets
 * the scalars to false, empty strings or zero and the nested objects to the EMPTY or DEFAULT
 * values of their types. The caller supplies the three lists, and the companion holds one such
 * instance with empty lists.
 */
package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.Serializable

/**
 * No primary constructor parameter has a default value, so under the library's default rules the
 * generated serializer expects every key to be present, though its value may be null. The
 * secondary constructor plays no part in deserialization.
 */
@Serializable
data class Author(
   val active: Boolean?,
   val anonymized: Boolean?,
   val blockedUntil: String?,
   val color: String?,
   val displayName: String?,
   val displayNameInitials: String?,
   val email: String?,
   val entityId: EntityId?,
   val externalWorkspaceMember: Boolean?,
   val firstname: String?,
   val globalPermissions: List<String>?,
   val properties: Properties?,
   val groups: List<String>?,
   val id: String?,
   val language: String?,
   val lastLogin: String?,
   val lastname: String?,
   val loginCount: Int?,
   val loginName: String?,
   val loginNameAlt: String?,
   val imageUrls: ImageUrls?,
   val manager: String?,
   val moderatorMode: Boolean?,
   val persistedDisplayName: String?,
   val `public`: Boolean?,
   val remoteLogonName: String?,
   val remoteUserId: String?,
   val roles: List<String>?,
   val slug: String?,
   val status: String?,
   val target: Target2?,
   val tenant: String?,
   val typeName: String?,
   val updatedId: Int?,
   val username: String?

) {
    // Blank author: everything false, empty or zero except the given lists
    constructor(globalPermissions: List<String>, groups: List<String>, roles: List<String>) : this(
        active = false,
        anonymized = false,
        blockedUntil = "",
        color = "",
        displayName = "",
        displayNameInitials = "",
        email = "",
        entityId = EntityId.EMPTY,
        externalWorkspaceMember = false,
        firstname = "",
        globalPermissions = globalPermissions,
        properties = Properties.EMPTY,
        groups = groups,
        id = "",
        language = "",
        lastLogin = "",
        lastname = "",
        loginCount = 0,
        loginName = "",
        loginNameAlt = "",
        imageUrls = ImageUrls.EMPTY,
        manager = "",
        moderatorMode = false,
        persistedDisplayName = "",
        `public` = false,
        remoteLogonName = "",
        remoteUserId = "",
        roles = roles,
        slug = "",
        status = "",
        target = Target2.DEFAULT,
        tenant = "",
        typeName = "",
        updatedId = 0,
        username = ""
    )

    companion object {
        // A shared placeholder with no permissions, groups or roles. Because data classes compare
        // by value and every other field gets the same values, any Author built with the
        // three-list constructor and empty lists equals it.
        val EMPTY = Author(listOf(), listOf(), listOf())
    }
}
