/*
 * Holds one decoded form-app record. kotlinx.serialization derives its serializer from the primary
 * constructor and reads the permissions property from the "_permissions" key. Every property
 * except defaultLanguage must be present in the input, and a missing defaultLanguage becomes null.
 * A secondary constructor fills every other field with false, zero, empty or EMPTY values, so
 * DEFAULT can be built from a Settings value alone. equals, hashCode and toString are written out
 * by hand over the same seventeen properties.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
class FormAppDataResponse (
    val active: Boolean,
    val created: Long,
    val defaultLanguage: String? = null,
    val displayName: String,
    val id: String,
    val key: String,
    val modified: Long,
    val name: String,
    @kotlinx.serialization.SerialName("_permissions")
    val permissions: Permissions2,
    val rootFolderId: String,
    val senderId: String,
    val senderName: String,
    val senderSlug: String,
    val senderType: String,
    val settings: Settings,
    val slug: String,
    val typeName: String,
) {
    companion object {
        /**
         * DEFAULT is built once, in the companion, from Settings.EMPTY. Its defaultLanguage is ""
         * rather than null, so it is not equal to an instance decoded without that key, even when
         * every other field matches.
         */
        val DEFAULT =
            FormAppDataResponse(
                Settings.EMPTY,
            )
    }

    /**
     * Arguments follow the primary constructor's order: active is false, created and modified are
     * 0, permissions is Permissions2.EMPTY, the given settings goes fifteenth, and every String,
     * defaultLanguage included, is empty.
     */
    constructor(settings: Settings) :
        this(
            false,
            0,
            "",
            "",
            "",
            "",
            0,
            "",
            Permissions2.EMPTY,
            "",
            "",
            "",
            "",
            "",
            settings,
            "",
            "",
        )

    /**
     * Two instances are equal only when all seventeen properties match. Permissions and settings
     * are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormAppDataResponse) return false

        if (active != other.active) return false
        if (created != other.created) return false
        if (defaultLanguage != other.defaultLanguage) return false
        if (displayName != other.displayName) return false
        if (id != other.id) return false
        if (key != other.key) return false
        if (modified != other.modified) return false
        if (name != other.name) return false
        if (permissions != other.permissions) return false
        if (rootFolderId != other.rootFolderId) return false
        if (senderId != other.senderId) return false
        if (senderName != other.senderName) return false
        if (senderSlug != other.senderSlug) return false
        if (senderType != other.senderType) return false
        if (settings != other.settings) return false
        if (slug != other.slug) return false
        if (typeName != other.typeName) return false

        return true
    }

    /**
     * Folds the same seventeen properties, in the same order as equals, with the multiply-by-31
     * step, so equal instances hash alike. A null defaultLanguage contributes 0.
     */
    override fun hashCode(): Int {
        var result = active.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + (defaultLanguage?.hashCode() ?: 0)
        result = 31 * result + displayName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + rootFolderId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + senderName.hashCode()
        result = 31 * result + senderSlug.hashCode()
        result = 31 * result + senderType.hashCode()
        result = 31 * result + settings.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + typeName.hashCode()
        return result
    }

    /**
     * Lists every property by its Kotlin name, so permissions appears as permissions= even though
     * its serialized key is _permissions.
     */
    override fun toString(): String {
        return "FormAppDataResponse(" +
            "active=$active, " +
            "created=$created, " +
            "defaultLanguage=$defaultLanguage, " +
            "displayName=$displayName, " +
            "id=$id, " +
            "key=$key, " +
            "modified=$modified, " +
            "name=$name, " +
            "permissions=$permissions, " +
            "rootFolderId=$rootFolderId, " +
            "senderId=$senderId, " +
            "senderName=$senderName, " +
            "senderSlug=$senderSlug, " +
            "senderType=$senderType, " +
            "settings=$settings, " +
            "slug=$slug, " +
            "typeName=$typeName)"
    }
}
