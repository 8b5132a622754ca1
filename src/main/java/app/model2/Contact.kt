/*
 * Holds one person's profile as a data class that Android can pass between components as a
 * Parcelable, that Java serialization can store, and that reports an updatedId through
 * UpdatedIdProvider. Code can read profile values directly or look them up by string key through
 * getField, and getIconResId gives a drawable for some of the same keys. toContactSummary reduces
 * the contact to the smaller ContactSummary model. writeToParcel writes values in constructor
 * order, so whatever reads the parcel must read them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.lifecycle2.DimensionUtils
import app.sync.UpdatedIdProvider
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import java.io.Serializable

/**
 * Only the constructor parameters take part in the generated equals, hashCode and copy, and that
 * includes the mutable phone. Assigning phone therefore changes the hashCode, so a Contact should
 * not be changed while it sits in a hashed collection.
 */
data class Contact(
    val id: String,
    override val updatedId: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayName: String = "",
    val active: Boolean = false,
    val follow :Boolean= false,

    val email: String? = null,
    val status: String? = null,
    val company: String? = null,
    val jobTitle: String? = null,
    val department: String? = null,
    val mobile: String? = null,
    var phone: String? = null,
    val location: String? = null,
    val website: String? = null,
    val languages: String? = null,
    val homeTown: String? = null,
    val skype: String? = null,
    val xing: String? = null,
    val linkedin: String? = null,
    val twitter: String? = null,
    val facebook: String? = null,
    val office: String? = null,
    val education: String? = null,
    val interests: String? = null,
    val projects: String? = null,
    val expertise: String? = null,
    val about: String? = null,
    val displayNameInitials: String,
    val color: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val externalWorkspaceMember: Boolean = false,
    val slug: String? = null,
    val interactions: Long = 0L,
    val customProperties: Map<String, String>? = null,
    val cover: String? = null,
    val room: String? = null,
    val haiiloPronouns: String? = null,
    val hasMessagingPermission: Boolean = true
) :
    Parcelable, UpdatedIdProvider , Serializable {

    /**
     * Declared in the class body, so equals, hashCode and copy ignore it: a copy starts again at
     * "user". writeToParcel also does not write it.
     */
    var typeName: String = "user"

    /** The shown name under the name that the chat and contact screens read. */
    val name: String get() = displayName

    // Known field names map to properties; anything else is looked up in the custom properties.
    fun getField(name: String): String? {
        // A known key returns its property even when that is null, and customProperties is never
        // checked for it. For example, getField("room") returns room, not
        // customProperties["room"]. Pronouns use the key "haiilo_pronouns", not the property name.
        // An unknown key with null customProperties returns null.
        return when (name) {
            "birthday" -> this.birthday
            "languages" -> this.languages
            "location" -> this.location
            "phone" -> this.phone
            "mobile" -> this.mobile
            "email" -> this.email
            "website" -> this.website
            "xing" -> this.xing
            "skype" -> this.skype
            "linkedin" -> this.linkedin
            "twitter" -> this.twitter
            "facebook" -> this.facebook
            "education" -> this.education
            "office" -> this.office
            "about" -> this.about
            "department" -> this.department
            "homeTown" -> this.homeTown
            "company" -> this.company
            "firstName" -> this.firstName
            "lastName" -> this.lastName
            "status" -> this.status
            "jobTitle" -> this.jobTitle
            "typeName" -> this.typeName
            "interests" -> this.interests
            "projects" -> this.projects
            "displayName" -> this.displayName
            "expertise" -> this.expertise
            "room" -> this.room
            "haiilo_pronouns" -> this.haiiloPronouns
            else -> return customProperties?.get(name)
        }
    }


    companion object {
        @JvmField
        val CREATOR = ContactCreator()

        /**
         * Shared placeholder with only the two required values set and every other field at its
         * default, so hasMessagingPermission is true.
         */
        val EMPTY = Contact(id = "", displayNameInitials = "")

        fun getIconResId(name: String): Int? {
            // Covers fewer keys than getField. For example, "firstName", "interests" and "room"
            // fall through to null, so callers must handle a missing icon.
            return when (name) {
                "birthday" -> R.drawable.ic_star_outline_24
                "languages" -> R.drawable.ic_globe_outline_24
                "location" -> R.drawable.ic_worldpin_outline_24
                "email" -> R.drawable.ic_email24
                "phone" -> R.drawable.ic_phone24
                "mobile" -> R.drawable.ic_mobile24
                "website" -> R.drawable.ic_link_small_20
                "skype" -> R.drawable.ic_skype_24
                "xing" -> R.drawable.ic_xing_24
                "twitter" -> R.drawable.ic_twitter
                "linkedin" -> R.drawable.ic_linkedin_24px
                "facebook" -> R.drawable.ic_facebook_24
                "homeTown" -> R.drawable.ic_home24
                "department" -> R.drawable.ic_department_24
                "office" -> R.drawable.ic_suitcase_24
                "company" -> R.drawable.ic_accountgroup_24
                "education" -> R.drawable.ic_hatgraduation_24
                "jobTitle" -> 2131231266
                "about" -> 2131231196
                else -> null
            }
        }
    }

    /**
     * Fields that Contact lacks are filled with fixed values: a null slug becomes "", created and
     * modified are 0, and senderIsPublic is true. ImageUrls takes cover first and then avatar, by
     * position.
     */
    fun toContactSummary(): ContactSummary = ContactSummary(
        id = this.id,
        slug = this.slug ?: "",
        created = 0,
        modified = 0,
        displayName = this.displayName,
        displayNameInitials = this.displayNameInitials,
        color = this.color,
        senderIsPublic = true,
        imageUrls = ImageUrls(cover, avatar),
        typeName = this.typeName,
        externalWorkspaceMember = this.externalWorkspaceMember
    )

    /**
     * The contents hold no file descriptors, so no flags are set.
     */
    override fun describeContents(): Int = 0

    /**
     * Every write here must line up one to one, in order and in kind, with the read that rebuilds
     * the contact. Adding or moving a field means changing both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // writeValue writes a type tag before the boxed Long, so the reader must use readValue
        // here and at interactions, not readLong.
        writeValue(updatedId)
        writeString(firstName)
        writeString(lastName)
        writeString(displayName)
        // Booleans go out as a single byte, 1 or 0, and must be read back with readByte.
        writeByte(if (active) 1 else 0)
        writeByte(if (follow) 1 else 0)
        writeString(email)
        writeString(status)
        writeString(company)
        writeString(jobTitle)
        writeString(department)
        writeString(mobile)
        writeString(phone)
        writeString(location)
        writeString(website)
        writeString(languages)
        writeString(homeTown)
        writeString(skype)
        writeString(xing)
        writeString(linkedin)
        writeString(twitter)
        writeString(facebook)
        writeString(office)
        writeString(education)
        writeString(interests)
        writeString(projects)
        writeString(expertise)
        writeString(about)
        writeString(displayNameInitials)
        writeString(color)
        writeString(avatar)
        writeString(birthday)
        writeByte(if (externalWorkspaceMember) 1 else 0)
        writeString(slug)
        writeValue(interactions)
        // The whole map goes out as one string, so the reader has to turn it back into a map.
        writeString(DimensionUtils.mapToString(customProperties))
        writeString(cover)
        writeString(room)
        writeString(haiiloPronouns)
        writeByte(if (hasMessagingPermission) 1 else 0)
    }

    // Names the contact row adapter reads the `id` and `haiiloPronouns` columns under.
    val contactId: String get() = id
    val pronouns: String? get() = haiiloPronouns

    /** A contact the picker only warns about instead of selecting: one the user may not message yet. */
    val isContactRequest: Boolean get() = !hasMessagingPermission
}
