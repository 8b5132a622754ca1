/*
 * Rebuilds a Contact from a Parcel by reading each constructor argument straight from the parcel,
 * and makes empty arrays for it, as Android's Parcelable.Creator contract requires. The reads must
 * follow the exact order and types the writing side used; one read out of place shifts every later
 * field.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.lifecycle2.DimensionUtils

class ContactCreator : Parcelable.Creator<Contact> {
    // Arguments are evaluated in order, so the reads follow the parcel layout.
    override fun createFromParcel(parcel: Parcel): Contact {
        // Strings marked with ?: "" become empty when the parcel holds null, and booleans are
        // stored as bytes where any nonzero value means true. The two Long values come through
        // readValue and a cast to non-null Long, so a null there throws. One string is turned into
        // a map by DimensionUtils.parseMap.
        return Contact(
            parcel.readString() ?: "",
            parcel.readValue(Long::class.java.classLoader) as Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readByte().toInt() != 0,
            parcel.readByte().toInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte().toInt() != 0,
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long,
            DimensionUtils.parseMap(parcel.readString()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte().toInt() != 0
        )
    }

    /**
     * The platform asks for a typed array of the given size; every slot starts as null until it is
     * filled.
     */
    override fun newArray(size: Int): Array<Contact?> {
        return arrayOfNulls(size)
    }
}
