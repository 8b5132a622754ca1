package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import app.safeparcel.ParcelBase
import kotlin.jvm.internal.v_2

/**
 * Fields go out under ids 1 to 6; ids and codes are left out entirely when null rather than
 * written as empty.
 */
class PartialState(
    val settings: DisplaySettings?,
    val enabled: Boolean,
    val active: Boolean,
    val ids: IntArray?,
    val count: Int,
    val codes: IntArray?,
) : ParcelBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = v_2.D(parcel, 20293)
        v_2.z(parcel, 1, settings, flags)
        val enabled = enabled
        // Booleans travel as a four-byte int, 1 for true and 0 for false.
        v_2.F(parcel, 2, 4)
        parcel.writeInt(if (enabled) 1 else 0)
        val active = active
        v_2.F(parcel, 3, 4)
        parcel.writeInt(if (active) 1 else 0)
        val ids = ids
        // A null array writes no header at all, so a reader sees field 4 absent.
        if (ids != null) {
            val pos = v_2.D(parcel, 4)
            parcel.writeIntArray(ids)
            v_2.E(parcel, pos)
        }
        val count = count
        v_2.F(parcel, 5, 4)
        parcel.writeInt(count)
        val codes = codes
        if (codes != null) {
            val pos = v_2.D(parcel, 6)
            parcel.writeIntArray(codes)
            v_2.E(parcel, pos)
        }
        v_2.E(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialState> = ParcelCreator(23)
    }
}
