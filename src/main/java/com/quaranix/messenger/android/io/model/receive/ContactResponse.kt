/*
 * Decodes a contact record from JSON with kotlinx.serialization and converts it into the app's
 * Contact model through toContact. The free-form properties map carries most profile fields.
 * toContact pulls each named key out with getPropertyString and passes every remaining primitive
 * entry on as customProperties, using USED_PROPERTY_KEYS to tell the two groups apart. updatedId
 * gives UpdatedIdProvider a non-null value even when the payload has none. The companion also
 * holds string constants for the terms-acceptance status and for global permission names.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.Contact
import app.serializers.ContactImageUrlsSerializer
import model.response.ImageUrls2 as ImageUrls
import app.sync.UpdatedIdProvider
import util.getPropertyString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Every parameter has a default, so kotlinx.serialization treats every JSON key as optional. The
 * nullable parameters also accept an explicit JSON null, which reaches toContact as null rather
 * than the default. toContact turns active and externalWorkspaceMember back to false in that case,
 * while typeName falls back to whatever Contact already holds. imageUrls is decoded by
 * ContactImageUrlsSerializer instead of the default serializer, and only its avatar and cover
 * reach Contact.
 */
@Serializable
@Keep
data class ContactResponse(
    val id: String = "",
    val displayName: String = "",
    val displayNameInitials: String = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val typeName: String? = "",
    val email: String? = "",
    val active: Boolean? = false,
    val status: String? = "",
    val color: String? = "",
    val properties: Map<String, JsonElement?>? = emptyMap(),
    @Serializable(with = ContactImageUrlsSerializer::class)
    val imageUrls: ImageUrls? = null,
    val externalWorkspaceMember: Boolean? = false,
    val globalPermissions: List<String> = emptyList(),
    val slug: String? = "",
    val tenant: String? = "",
    val termsAcceptance: String? = "",
    val _updatedId: Long? = Long.MIN_VALUE,
    val language: String = "",
    val temporaryPassword: Boolean? = null,
    val hasMessagingPermission: Boolean = true,
) : UpdatedIdProvider {
    /**
     * A missing key and an explicit null end up the same. If the key is absent, the default
     * Long.MIN_VALUE is used. If the payload sends "_updatedId": null, the Elvis operator maps the
     * null to Long.MIN_VALUE.
     */
    override val updatedId: Long
        get() = _updatedId ?: Long.MIN_VALUE

    /**
     * The property keys read here must match USED_PROPERTY_KEYS exactly, including case
     * ("linkedin", "haiilo_pronouns"); a key read here but missing from that list would also
     * appear in customProperties. Only JSON primitives survive into customProperties: null
     * values, objects and arrays are dropped.
     * typeName is set after construction because it is not a constructor parameter of
     * Contact.
     */
    fun toContact(): Contact =
        Contact(
            id = id,
            updatedId = updatedId,
            firstName = firstName,
            lastName = lastName,
            displayName = displayName,
            active = active ?: false,
            email = email,
            status = status,
            company = getPropertyString("company", properties),
            jobTitle = getPropertyString("jobTitle", properties),
            department = getPropertyString("department", properties),
            mobile = getPropertyString("mobile", properties),
            phone = getPropertyString("phone", properties),
            location = getPropertyString("location", properties),
            website = getPropertyString("website", properties),
            languages = getPropertyString("languages", properties),
            homeTown = getPropertyString("homeTown", properties),
            skype = getPropertyString("skype", properties),
            xing = getPropertyString("xing", properties),
            linkedin = getPropertyString("linkedin", properties),
            twitter = getPropertyString("twitter", properties),
            facebook = getPropertyString("facebook", properties),
            office = getPropertyString("office", properties),
            education = getPropertyString("education", properties),
            interests = getPropertyString("interests", properties),
            projects = getPropertyString("projects", properties),
            expertise = getPropertyString("expertise", properties),
            about = getPropertyString("about", properties),
            displayNameInitials = displayNameInitials,
            color = color,
            avatar = imageUrls?.avatar,
            birthday = getPropertyString("birthday", properties),
            externalWorkspaceMember = externalWorkspaceMember ?: false,
            slug = slug,
            // Properties not mapped to a dedicated field, kept as plain strings
            customProperties = properties
                ?.filterKeys { it !in USED_PROPERTY_KEYS }
                ?.mapNotNull { entry -> (entry.value as? JsonPrimitive)?.contentOrNull?.let { entry.key to it } }
                ?.toMap() ?: emptyMap(),
            cover = imageUrls?.cover,
            room = getPropertyString("room", properties),
            haiiloPronouns = getPropertyString("haiilo_pronouns", properties),
            hasMessagingPermission = hasMessagingPermission,
        ).also { it.typeName = typeName ?: it.typeName }

    /**
     * The constants here are plain strings, so only their values matter to anything comparing them
     * with termsAcceptance or globalPermissions entries.
     */
    companion object {
        // Agree terms status constants
        const val AGREE_TERMS_ACCEPTED = "ACCEPTED"

        // Global permission constants
        const val GLOBAL_PERMISSION_CREATE_COMMENT = "CREATE_COMMENT"
        const val GLOBAL_PERMISSION_CREATE_TIMELINE_ITEM = "CREATE_TIMELINE_ITEM"
        /**
         * The value reads "CREATE_POLL_TIMELINE_ITEM", with the words in a different order from
         * the constant name.
         */
        const val GLOBAL_PERMISSION_CREATE_TIMELINE_POLL = "CREATE_POLL_TIMELINE_ITEM"
        /**
         * The value "CREATE_SHARE" does not repeat the constant's TIMELINE_ITEM wording.
         */
        const val GLOBAL_PERMISSION_SHARE_TIMELINE_ITEM = "CREATE_SHARE"
        const val GLOBAL_PERMISSION_LIKE = "LIKE"
        const val GLOBAL_PERMISSION_USE_MESSAGING = "USE_MESSAGING"
        /**
         * The name speaks of communities, but the string carried is "ACCESS_WORKSPACES".
         */
        const val GLOBAL_PERMISSION_ACCESS_COMMUNITIES = "ACCESS_WORKSPACES"
        const val GLOBAL_PERMISSION_ACCESS_EVENTS = "ACCESS_EVENTS"
        const val GLOBAL_PERMISSION_ACCESS_PERSONAL_TIMELINE = "ACCESS_PERSONAL_TIMELINE"
        const val GLOBAL_PERMISSION_ACCESS_LAUNCHPAD = "ACCESS_LAUNCHPAD"
        const val GLOBAL_PERMISSION_ACCESS_OWN_USER_PROFILE = "ACCESS_OWN_USER_PROFILE"
        const val GLOBAL_PERMISSION_ACCESS_OTHER_USER_PROFILE = "ACCESS_OTHER_USER_PROFILE"
        const val GLOBAL_PERMISSION_ACCESS_COLLEAGUE_LIST = "ACCESS_COLLEAGUE_LIST"
        const val GLOBAL_PERMISSION_ACCESS_PAGES = "ACCESS_PAGES"
        const val GLOBAL_PERMISSION_ACCESS_LANDING_PAGES = "ACCESS_LANDING_PAGES"
        const val GLOBAL_PERMISSION_ACCESS_NEWS = "ACCESS_NEWS"
        /**
         * The value is just "SEARCH", with no ACCESS_ prefix, unlike the neighbouring access
         * permissions.
         */
        const val GLOBA_PERMISSION_ACCESS_SEARCH = "SEARCH"
        const val GLOBAL_PERMISSION_ACCESS_NOTIFICATIONS = "ACCESS_NOTIFICATIONS"
        const val GLOBAL_PERMISSION_MANAGE_USER = "MANAGE_USER"
        const val GLOBAL_PERMISSION_CREATE_REPORTS = "CREATE_REPORTS"
        const val GLOBAL_PERMISSION_FOLLOW_PAGE = "FOLLOW_PAGE"
        const val GLOBAL_PERMISSION_FOLLOW_USER = "FOLLOW_USER"
        const val GLOBAL_PERMISSION_ENGAGE_TIMELINE_ENABLED = "ENGAGE_TIMELINE_ENABLED"
        const val GLOBAL_PERMISSION_ENGAGE_HOMEPAGES_ENABLED = "ENGAGE_HOMEPAGES_ENABLED"
        const val GLOBAL_PERMISSION_STORIES_WRITE = "STORIES_WRITE"
        const val GLOBAL_PERMISSION_STORIES_PUBLISH = "STORIES_PUBLISH"

        /**
         * There are 23 keys, and list order has no effect. filterKeys in toContact scans this list
         * once per property key. For example, with properties {"company": "X", "shoeSize": 42,
         * "team": {}}, "company" is excluded here and goes to the company field. "shoeSize"
         * becomes customProperties entry "shoeSize" to "42", and "team" is lost.
         */
        val USED_PROPERTY_KEYS = listOf(
            "company",
            "jobTitle",
            "department",
            "mobile",
            "phone",
            "location",
            "website",
            "languages",
            "homeTown",
            "skype",
            "xing",
            "linkedin",
            "twitter",
            "facebook",
            "office",
            "education",
            "interests",
            "projects",
            "expertise",
            "about",
            "birthday",
            "room",
            "haiilo_pronouns"
        )
    }
}
