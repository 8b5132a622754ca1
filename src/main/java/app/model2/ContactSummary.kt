/*
 * Immutable summary of a contact or sender. It can be turned into a SenderItemResponse and is
 * passed between Android components through java.io Serializable or Parcelable. writeToParcel
 * defines the field order that any Parcel reader must follow. The companion provides the CREATOR
 * field Android requires, a blank placeholder, and a copy helper that takes a bit mask.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse

import java.io.Serializable

data class ContactSummary(
    val id: String,
    val slug: String,
    val created: Long,
    val modified: Long,
    val displayName: String?,
    val displayNameInitials: String?,
    val color: String?,
    val senderIsPublic: Boolean,
    val imageUrls: ImageUrls,
    val typeName: String?,
    val externalWorkspaceMember: Boolean?,
) : Serializable, Parcelable {

    /**
     * All eleven properties are passed positionally in declaration order. If either side is
     * reordered, values of the same type (the strings, the two longs) would swap without a compile
     * error.
     */
    fun toSenderItemResponse() = SenderItemResponse(
        id, slug, created, modified, displayName,
        displayNameInitials, color, senderIsPublic, imageUrls, typeName, externalWorkspaceMember
    )

    override fun toString(): String =
        "Sender(id=$id, slug=$slug, created=$created, modified=$modified, displayName=$displayName, " +
            "displayNameInitials=$displayNameInitials, color=$color, senderIsPublic=$senderIsPublic, " +
            "imageUrls=$imageUrls, typeName=$typeName, externalWorkspaceMember=$externalWorkspaceMember)"

    override fun describeContents(): Int = 0
    /**
     * The write order is the wire contract. It is id, slug, the two timestamps, three nullable
     * strings, the public flag as an int, imageUrls' own data, typeName, and finally the nullable
     * member flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(slug)
        dest.writeLong(created)
        dest.writeLong(modified)
        dest.writeString(displayName)
        dest.writeString(displayNameInitials)
        dest.writeString(color)
        dest.writeInt(if (senderIsPublic) 1 else 0)
        imageUrls.writeToParcel(dest, flags)
        dest.writeString(typeName)
        // a leading flag tells whether the nullable value follows
        val member = externalWorkspaceMember
        // Example: null writes only 0; true writes 1 then 1; false writes 1 then 0.
        if (member == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (member) 1 else 0)
    }
    companion object {

        @Suppress("unused") @JvmField val CREATOR: Parcelable.Creator<ContactSummary> = ParcelCreator(0)

        /**
         * Placeholder with zero timestamps, senderIsPublic false, and every nullable property
         * null.
         */
        @JvmField val EMPTY =
            ContactSummary("", "", 0, 0, null, null, null, false, ImageUrls("", ""), null, null)

        /**
         * A copy of [source] with [id], [slug] and [typeName]: the compiled copy(...) call of the
         * widget click listeners (a target's params and its name, e.g. "user"). A set bit in [mask]
         * (1 id, 2 slug, 512 typeName) keeps the source's value, as copy's defaults do.
         */
        @JvmStatic
        fun copyWith(source: ContactSummary, id: String, slug: String, typeName: String?, mask: Int): ContactSummary =
            source.copy(
                id = if (mask and 1 != 0) source.id else id,
                slug = if (mask and 2 != 0) source.slug else slug,
                typeName = if (mask and 512 != 0) source.typeName else typeName
            )
    }
}
