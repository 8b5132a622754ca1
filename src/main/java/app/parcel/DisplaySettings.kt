package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import app.safeparcel.ParcelBase
import kotlin.jvm.internal.v_2

/**
 * Five fields under ids 1 to 5, each a four-byte int; the two booleans are written as 1 or 0.
 */
class DisplaySettings(
    val width: Int,
    val visible: Boolean,
    val locked: Boolean,
    val depth: Int,
    val rotation: Int,
) : ParcelBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The start marker reserves a header whose length is filled in when the object is closed
        // at the end.
        val start = v_2.D(parcel, 20293)
        val width = width
        v_2.F(parcel, 1, 4)
        parcel.writeInt(width)
        val visible = visible
        v_2.F(parcel, 2, 4)
        parcel.writeInt(if (visible) 1 else 0)
        val locked = locked
        v_2.F(parcel, 3, 4)
        parcel.writeInt(if (locked) 1 else 0)
        val depth = depth
        v_2.F(parcel, 4, 4)
        parcel.writeInt(depth)
        val rotation = rotation
        v_2.F(parcel, 5, 4)
        parcel.writeInt(rotation)
        v_2.E(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplaySettings> = ParcelCreator(21)
    }
}
