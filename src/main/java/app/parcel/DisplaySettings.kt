/*
 * Serialises five display values into a SafeParcelable parcel under ids 1 to 5 in declaration
 * order. Every field is primitive, so each id is present in every write, and CREATOR supplies the
 * reading side Android expects.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class DisplaySettings(
    val width: Int,
    val visible: Boolean,
    val locked: Boolean,
    val depth: Int,
    val rotation: Int,
) : AbstractSafeParcelable() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        val width = width
        // Each value is tagged with its id, so changing an id here changes what a reader matching
        // on that id receives.
        SafeParcelWriter.writeInt(parcel, 1, width)
        val visible = visible
        SafeParcelWriter.writeBoolean(parcel, 2, visible)
        val locked = locked
        SafeParcelWriter.writeBoolean(parcel, 3, locked)
        val depth = depth
        SafeParcelWriter.writeInt(parcel, 4, depth)
        val rotation = rotation
        SafeParcelWriter.writeInt(parcel, 5, rotation)
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplaySettings> = ParcelCreator(21)
    }
}
