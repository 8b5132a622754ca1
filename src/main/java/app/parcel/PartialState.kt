/*
 * Bundles a nested DisplaySettings, two flags, two optional int arrays and a count into one
 * SafeParcelable object under ids 1 to 6. The nested settings are written through their own
 * writeToParcel, so field 1 carries its own header inside this one.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class PartialState(
    val settings: DisplaySettings?,
    val enabled: Boolean,
    val active: Boolean,
    val ids: IntArray?,
    val count: Int,
    val codes: IntArray?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        settings?.let { SafeParcelWriter.writeParcelable(parcel, 1, it, flags, false) }
        val enabled = enabled
        SafeParcelWriter.writeBoolean(parcel, 2, enabled)
        val active = active
        SafeParcelWriter.writeBoolean(parcel, 3, active)
        val ids = ids
        ids?.let { SafeParcelWriter.writeIntArray(parcel, 4, it, false) }
        val count = count
        // count travels as its own field and is not compared with the length of ids or codes.
        SafeParcelWriter.writeInt(parcel, 5, count)
        val codes = codes
        codes?.let { SafeParcelWriter.writeIntArray(parcel, 6, it, false) }
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialState> = ParcelCreator(23)
    }
}
